/*
 * Contract for the feedback form. The problem types arrive as PreferencesBean items, the same type
 * the preferences list uses. The presenter sends the type, the problem text and the contact
 * details, and feedbackSuccess confirms the send.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.FeedbackModel

/**
 * The feedback form: its problem types and sending it (FeedbackActivity, FeedbackPresenter).
 */
interface FeedbackContract {

    interface FeedbackView : IListView {
        fun getFeedbackTypeSuccess(data: List<PreferencesBean>)

        fun feedbackSuccess()
    }

    abstract class FeedbackPresenterBase : BaseListPresenter<FeedbackView, FeedbackModel>() {
        abstract fun feedback(feedbackType: String, problem: String, contactWay: String)
    }
}
