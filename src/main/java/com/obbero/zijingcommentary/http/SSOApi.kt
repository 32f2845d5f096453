/*
 * Declares the third-party login, binding and unbinding calls, all sent as POST with every value
 * in the query string and no body. threeLogin returns a nullable LoginResponse, while bind and
 * unbind take the current user token from XHLUserUtil.
 */
package com.obbero.zijingcommentary.http

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.language.MultiLanguageUtil
import com.teltavia.onekeylogincomponent.ui.data.LoginResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Defaults are evaluated per call, so the token is read fresh each time. lang is 2 when
 * MultiLanguageUtil reports a Chinese language and 1 otherwise, so a Chinese-language device sends
 * lang=2.
 */
interface SSOApi {

    /** 第三方登录  */
    @POST("auth2/threeLogin")
    fun threeLogin(
        @Query("appId") appId: String = "44",
        @Query("deviceInfo") deviceInfo: String = "2",
        @Query("openId") openId: String,
        @Query("unionid") unionId: String,
        @Query("type") type: String,
        @Query("imgUrl") imgUrl: String,
        @Query("nickName") nickName: String
    ): Flow<CustomResponse<LoginResponse?>>

    /** 绑定第三方账号  */
    @POST("auth2/bindOtherAccount")
    fun bindOtherAccount(
        @Query("accountType") accountType: String,
        @Query("openId") openId: String = "",
        @Query("unionId") unionId: String = "",
        @Query("appId") appId: String = "44",
        @Query("token") token: String = XHLUserUtil.getToken(),
        @Query("lang") lang: Int = if (MultiLanguageUtil.get().checkLanguageIsChina()) 2 else 1,
    ): Flow<CustomResponse<Any?>>

    /** 解绑第三方账号  */
    @POST("auth2/unBindOtherAccount")
    fun unBindOtherAccount(
        @Query("accountType") accountType: String,
        @Query("appId") appId: String = "44",
        @Query("token") token: String = XHLUserUtil.getToken(),
    ): Flow<CustomResponse<Any?>>
}
