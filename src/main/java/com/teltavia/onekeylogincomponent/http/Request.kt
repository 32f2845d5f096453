/*
 * Declares the Retrofit service for the login component. Each method is a form-encoded POST whose
 * map entries become form fields. Each returns a Flow that emits a CustomResponse wrapping the
 * payload type, such as ThirdLoginDataClass for login results, RSAInterfaceDataClass for the
 * gateway key and Boolean for captcha checks. The Retrofit instance that builds this service must
 * have a call adapter that can produce Flow. Relative paths resolve against that instance's base
 * URL.
 */
package com.teltavia.onekeylogincomponent.http

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.onekeylogincomponent.ui.data.RSAInterfaceDataClass
import com.teltavia.onekeylogincomponent.ui.data.ThirdLoginDataClass
import kotlinx.coroutines.flow.Flow
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.TreeMap

interface Request {

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("auth2/threeLogin")
    fun thirdLogin(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<ThirdLoginDataClass>>

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("findPwd.html")
    fun findPwd(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("register.html")
    fun goRegister(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>

    /**
     * 更换手机号第一步
     */
    @FormUrlEncoded
    @POST("changePhone1.html")
    fun verifyPhonePassword(@FieldMap paramsMap: TreeMap<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login.html")
    fun simpleLogin(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<ThirdLoginDataClass>>

    /**
     * 设置或更改手机号
     */
    @FormUrlEncoded
    @POST("changePhone2.html")
    fun verifyPhone(@FieldMap paramsMap: TreeMap<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("closeAccount.html")
    fun closeAccount(@FieldMap paramsMap: TreeMap<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>

    /**
     * 请求网关，获取RSA密钥
     */
    @FormUrlEncoded
    @POST("gateway.html")
    fun requestGateWay(@FieldMap paramsMap: Map<String, String>): Flow<CustomResponse<RSAInterfaceDataClass>>

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("getCaptcha.html")
    fun getCaptcha(@FieldMap paramsMap: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<String>>


    /**
     * 验证验证码
     */
    @FormUrlEncoded
    @POST("verifyCaptcha.html")
    fun verifyCaptcha(@FieldMap paramsMap: TreeMap<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<Boolean>>
}
