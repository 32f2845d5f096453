/*
 * Contract for the user's questions: MQuestionBean lists arrive through getMyQuestionSuccess, and
 * batchCompile takes the question ids as a single string, confirmed by batchCompileSuccess.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.MQuestionBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.MQuestionModel

/**
 * The user's own questions and deleting them (QuestionActivity).
 */
interface MQuestionContract {

    interface MQuestionContractView : IListView {
        fun getMyQuestionSuccess(data: List<MQuestionBean>)

        fun batchCompileSuccess()
    }

    abstract class MQuestionContractPresenter : BaseListPresenter<MQuestionContractView, MQuestionModel>() {
        abstract fun batchCompile(ids: String)
    }
}
