/*
 * Declares what the ask-a-question screen and its presenter exchange. The presenter loads the
 * categories and submits a question given as a key-value map. The view receives the categories
 * through getCategory and the result of a submit through submitSuccess.
 */
package com.obbero.zijingcommentary.ui.question.contract

import com.obbero.zijingcommentary.model.question.QuestionCategoryBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.question.model.QuizModel

/**
 * Asking a politics question: its categories and the submit (MyQuizActivity, QuizPresenter).
 */
interface QuizContract {

    interface QuizView : IView {
        fun getCategory(categories: List<QuestionCategoryBean>)
        fun submitSuccess()
    }

    abstract class QuizPresenterBase : BasePresenter<QuizView, QuizModel>() {
        abstract fun getCategory()
        abstract fun submitQuestion(map: Map<String, Any>)
    }
}
