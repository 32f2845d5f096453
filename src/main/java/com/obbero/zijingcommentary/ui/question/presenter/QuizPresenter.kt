/*
 * Backs the quiz screen with two independent requests, loading question categories and submitting
 * a question. Both compose ioToMain, register through addDispose, and reach the view only from
 * BaseObserver's doOnNext.
 */
package com.obbero.zijingcommentary.ui.question.presenter

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.RxSchedulers
import com.obbero.zijingcommentary.http.observer.BaseObserver
import com.obbero.zijingcommentary.model.question.QuestionCategoryBean
import com.obbero.zijingcommentary.ui.question.contract.QuizContract

class QuizPresenter : QuizContract.QuizPresenterBase() {

    override fun getCategory() {
        // The category list is handed to mView.getCategory unchanged.
        addDispose(mModel.getPoliticsClass()
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<List<QuestionCategoryBean>>(mView) {
                    override fun doOnNext(t: List<QuestionCategoryBean>) {
                        mView.getCategory(t)
                    }
                }))
    }

    override fun submitQuestion(map: Map<String, Any>) {
        // The map from the view is sent unchanged through QuizModel.userQuiz.
        addDispose(mModel.userQuiz(map)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(object : BaseObserver<Any>(mView) {
                    override fun doOnNext(o: Any) {
                        // The success string is shown before submitSuccess; both run only in
                        // doOnNext, so a failed submit triggers neither.
                        mView.showMessage(R.string.question_commit_success)
                        mView.submitSuccess()
                    }
                }))
    }

}
