/*
 * Forwards the report-genre lookup and the report submission to the service. The submission's
 * fields come entirely from the caller's map, and nothing is kept between calls.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class ReportModel : IModel {

    fun getReportGenreList() = RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getReportGenreList()

    fun userReport(map: MutableMap<String, Any>) = RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).userReport(map)

    override fun onDestroy() {

    }

}
