/*
 * Declares what the news detail screen and its presenter exchange. The view exposes type and
 * newsId next to its result callbacks, one callback per completed action. The presenter declares
 * one request per user action (collect, like, comment like, comment, follow) plus loading the
 * item. Each request takes the ids and status it acts on as arguments instead of reading them from
 * the view.
 */
package com.obbero.zijingcommentary.ui.news.contract

import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.model.news.NewsDetailBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.news.model.NewsDetailModel

/**
 * A news item or editorial (type 1: news), its comments, likes, collect and the author's follow
 * (NewsDetailActivity, NewsDetailPresenter).
 */
interface NewsDetailContract {

    interface NewsDetailView : IListView {
        val type: Int
        val newsId: String

        fun getNewsInfo(newsDetailBean: NewsDetailBean)
        fun getNewsComment(comments: List<NewsCommentBean>)
        fun collectOperate()
        fun likeOperate()
        fun commentLikeOperate()
        fun commentSuccess()
        fun attentionSuccess()
    }

    abstract class Presenter : BaseListPresenter<NewsDetailView, NewsDetailModel>() {
        abstract fun newsCollect(newsId: String, status: Int)
        abstract fun newsLike(newsId: String, status: Int)
        abstract fun newsCommentLike(newsCommentId: String, status: Int)
        abstract fun commentNews(newsId: String, content: String)
        /**
         * The followed author is identified by an Int, while news and comment ids are Strings.
         */
        abstract fun attentionOperate(celebrityId: Int, focus: Int)
        abstract fun getNewsInfo(newsId: String)
    }
}
