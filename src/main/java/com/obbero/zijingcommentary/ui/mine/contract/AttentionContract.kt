/*
 * Contract for the list of followed experts. The view receives AttentionBean lists, and a follow
 * change carries the row position through to userFocusCelebritySuccess, so the view learns which
 * row changed.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.AttentionBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.AttentionModel

/**
 * The experts the user follows, and following or unfollowing one (AttentionActivity).
 */
interface AttentionContract {

    interface AttentionView : IListView {
        fun getMyFocusSuccess(attentionBeans: List<AttentionBean>)

        fun userFocusCelebritySuccess(position: Int)
    }

    abstract class AttentionPresenterBase : BaseListPresenter<AttentionView, AttentionModel>() {
        abstract fun userFocusCelebrity(position: Int, celebrityId: Int, focus: Int)
    }
}
