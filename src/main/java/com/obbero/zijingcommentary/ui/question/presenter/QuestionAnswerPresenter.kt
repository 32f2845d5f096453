/*
 * Presenter for QuestionAnswerContract; both loading hooks start no request, so the view receives
 * no data from it.
 */
package com.obbero.zijingcommentary.ui.question.presenter

import com.obbero.zijingcommentary.ui.question.contract.QuestionAnswerContract

class QuestionAnswerPresenter : QuestionAnswerContract.QuestionAnswerPresenterBase() {



    override fun loadFirstData(isRefresh: Boolean) {
    }

    override fun loadMoreData() {
    }
}
