/*
 * Feedback screen presenter: loading first data fetches the list of feedback types, and feedback
 * validates the form before sending it. Messages for missing input go through showMessage with
 * string resources, and success only calls the view back.
 */
package com.obbero.zijingcommentary.ui.mine.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.ui.mine.contract.FeedbackContract.FeedbackPresenterBase

class FeedbackPresenter : FeedbackPresenterBase() {
    /**
     * isRefresh is ignored. Every call reloads the full type list through a plain BaseObserver,
     * with no paging.
     */
    override fun loadFirstData(isRefresh: Boolean) {
        addDispose(mModel.getFeedbackType()
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : BaseObserver<List<PreferencesBean>>(mView) {
                    override fun doOnNext(t: List<PreferencesBean>) {
                        mView.getFeedbackTypeSuccess(t)
                    }
                }))
    }

    /**
     * Left empty because the type list is not paged.
     */
    override fun loadMoreData() {
    }

    override fun feedback(feedbackType: String, problem: String, contactWay: String) {
        // Checks run in order, so with both fields empty only the type message appears. A string
        // of spaces is not empty and passes.
        if (feedbackType.isEmpty()) {
            mView.showMessage(R.string.please_select_type)
            return
        }

        if (problem.isEmpty()) {
            mView.showMessage(R.string.please_enter_your_question)
            return
        }

        // contactWay is never checked and may be sent empty.
        addDispose(mModel.feedback(feedbackType, problem, contactWay)
                .compose(RxSchedulers.transformer())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun doOnNext(t: Any?) {
                        mView.feedbackSuccess()
                    }
                }))
    }
}
