/*
 * Network calls for the password reset flow: requesting a code, checking it, and setting a new
 * password. Each returns the ApiService Observable unsubscribed, and ResetPswPresenter validates
 * the input, applies schedulers and subscribes.
 */
package com.obbero.zijingcommentary.ui.login.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class ResetPswModel : IModel {
    fun getCode(email: String, type: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .getCode(email, type)
    }

    fun retrievePassWord(email: String, code: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .retrievePassWord(email, code)
    }

    /**
     * Only the single password reaches the server; the confirmation copy is compared in
     * ResetPswPresenter and never passed here.
     */
    fun insertUserPass(email: String, code: String, password: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .insertUserPass(email, code, password)
    }

    override fun onDestroy() {

    }
}
