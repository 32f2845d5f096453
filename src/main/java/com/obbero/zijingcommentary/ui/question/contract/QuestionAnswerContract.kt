/*
 * Declares an abstract list presenter for the question answer screen, typed to the plain list view
 * and QuestionAnswerModel, with no extra operations.
 */
package com.obbero.zijingcommentary.ui.question.contract

import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.question.model.QuestionAnswerModel

interface QuestionAnswerContract {

    abstract class QuestionAnswerPresenterBase : BaseListPresenter<IListView, QuestionAnswerModel>()
}
