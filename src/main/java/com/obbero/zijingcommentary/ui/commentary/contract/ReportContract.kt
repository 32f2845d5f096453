/*
 * Contract for the report screen. The presenter loads the report types and sends a user report
 * built as a key-value map, and the view receives the ReportBean list or a success call.
 */
package com.obbero.zijingcommentary.ui.commentary.contract

import com.obbero.zijingcommentary.model.commentray.ReportBean
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IView
import com.obbero.zijingcommentary.ui.commentary.model.ReportModel

/**
 * Reporting content: the report types and the report itself (ReportActivity, ReportPresenter).
 */
interface ReportContract {

    interface ReportView : IView {
        fun getReportList(data: List<ReportBean>)
        fun reportSuccess()
    }

    abstract class Presenter : BasePresenter<ReportView, ReportModel>() {
        abstract fun getReportList()
        abstract fun userReport(map: MutableMap<String, Any>)
    }
}
