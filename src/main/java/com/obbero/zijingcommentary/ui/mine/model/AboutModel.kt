/*
 * Model for the about screen: queryProtocol asks RetrofitClient.ApiManagerInstance for an
 * ApiService on every call and returns its Observable unchanged, leaving threading and
 * subscription to the presenter.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.login.ProtocolBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class AboutModel : IModel {


    fun queryProtocol(type: String): Observable<BaseResponse<ProtocolBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).queryProtocol(type)
    }

    override fun onDestroy() {
    }
}
