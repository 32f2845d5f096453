/*
 * Declares what the question detail screen and its presenter exchange. The presenter requests take
 * no question id, so the presenter must read it from the view's politicsId. Each request has a
 * matching success callback on the view, such as userPoliticsLike with userPoliticsLikeSuccess.
 */
package com.obbero.zijingcommentary.ui.question.contract

import com.obbero.zijingcommentary.model.question.PoliticsCommentBean
import com.obbero.zijingcommentary.model.question.QuestionDetailBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.question.model.QuestionDetailModel

/**
 * A politics question, its comments, collect, likes and commenting (QuestionDetailActivity).
 */
interface QuestionDetailContract {

    interface QuestionDetailView : IListView {
        /**
         * The only source of the question id, since getPoliticsInfo, userPoliticsCollect,
         * userPoliticsLike and commentPolitics take none.
         */
        val politicsId: Int

        fun getPoliticsInfoSuccess(data: QuestionDetailBean)
        fun getPoliticsCommentListSuccess(data: List<PoliticsCommentBean>)
        fun commentPoliticsSuccess()
        fun userPoliticsCollectSuccess()
        fun userPoliticsLikeSuccess()
        fun userPoliticsCommentLikeSuccess()
    }

    abstract class QuestionDetailPresenterBase : BaseListPresenter<QuestionDetailView, QuestionDetailModel>() {
        abstract fun getPoliticsInfo()
        abstract fun userPoliticsCollect(status: Int)
        /**
         * The comment like is the one request that names its target, because it acts on a comment,
         * not the question.
         */
        abstract fun userPoliticsCommentLike(commentId: Int, status: Int)
        abstract fun userPoliticsLike(status: Int)
        abstract fun commentPolitics(comment: String)
    }
}
