/*
 * Network access for the followed list. Each method gets an ApiService from
 * RetrofitClient.ApiManagerInstance per call and returns the Observable untouched. Subscribing and
 * scheduling are left to the presenter.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.AttentionBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class AttentionModel : IModel {


    /**
     * Page number and size travel as strings because the presenter converts its counters with
     * toString before calling.
     */
    fun getMyFocus(pageNum: String, pageSize: String): Observable<BaseResponse<List<AttentionBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getMyFocus(pageNum, pageSize)
    }

    /**
     * The focus value is passed through as given. The presenter maps success back to a list
     * position itself.
     */
    fun userFocusCelebrity(celebrityId: Int, focus: Int): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userFocusCelebrity(celebrityId, focus)
    }

    override fun onDestroy() {
    }
}
