/*
 * Contract for reading history: the view receives HistoryRecordBean lists from the list presenter,
 * and batchCompile sends a set of entry ids as a single string, confirmed by batchCompileSuccess.
 */
package com.obbero.zijingcommentary.ui.mine.contract

import com.obbero.zijingcommentary.model.mine.HistoryRecordBean
import com.obbero.zijingcommentary.mvp.BaseListPresenter
import com.obbero.zijingcommentary.mvp.IListView
import com.obbero.zijingcommentary.ui.mine.model.HistroyRecordModel

/**
 * The reading history and deleting entries from it (HistoryActivity).
 */
interface HistoryContract {

    interface HistoryRecordContractView : IListView {
        fun getHistoryRecordSuccess(data: List<HistoryRecordBean>)

        fun batchCompileSuccess()
    }

    abstract class HistoryRecordContractPresenter : BaseListPresenter<HistoryRecordContractView, HistroyRecordModel>() {
        abstract fun batchCompile(ids: String)
    }
}
