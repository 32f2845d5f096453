/*
 * Thin data layer for the login screen. Each method asks RetrofitClient.ApiManagerInstance for an
 * ApiService and returns that service's Observable untouched, adding no threading, caching or
 * validation. LoginPresenter checks the input first, then applies schedulers and subscribes.
 */
package com.obbero.zijingcommentary.ui.login.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.login.LoginBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class LoginModel : IModel {
    fun loginCode(email: String, code: String): Observable<BaseResponse<LoginBean>> {
        // LoginPresenter validates the email and code before calling; nothing is checked here.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .loginCode(email, code)
    }

    fun loginPwd(email: String, password: String): Observable<BaseResponse<LoginBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .loginPwd(email, password)
    }

    fun getCode(email: String, type: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .getCode(email, type)
    }

    fun thirdLogin(map: Map<String, Any?>): Observable<BaseResponse<LoginBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .thirdLogin(map)
    }

    /**
     * The model keeps no state or subscriptions, so there is nothing to release.
     */
    override fun onDestroy() {

    }
}
