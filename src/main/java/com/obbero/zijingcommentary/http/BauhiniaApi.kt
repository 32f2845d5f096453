/*
 * Declares the Retrofit endpoints the app uses for service accounts and their articles and
 * follows, file upload, site and start-page config, statistics, magazines, news search and the
 * auth2 account flows such as login, passwords, email and phone binding and logoff. Each method
 * returns a Flow of CustomResponse wrapping the parsed body, so Retrofit can only build these
 * methods if the instance creating this interface has a call adapter that yields Flow. The auth2
 * calls and search take a form-encoded HashMap of fields, while applications, edits, follows and
 * statistics take a prepared RequestBody. Lookups put their values in the query string or URL
 * path.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.bean.EmptyEntity
import com.obbero.zijingcommentary.bean.MineCenterUserInfoEntity
import com.obbero.zijingcommentary.entity.AdvertisementEntity
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.entity.BauhiniaFollowListEntity
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.entity.FileUploadResultEntity
import com.obbero.zijingcommentary.entity.SiteEntity
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaArticleDataEntity
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import com.obbero.zijingcommentary.ui.magazine.entity.AnnualEntity
import com.obbero.zijingcommentary.util.getBearerToken
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.onekeylogincomponent.ui.data.LoginResponse

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kotlin fills a default argument at each call from Kotlin code, so getBearerToken() runs again
 * for every request, while a caller passing its own token skips it and Java callers must pass
 * every argument. Retrofit leaves out a query parameter whose value is null, so
 * getBauhiniaServiceList sends isHome only when a caller sets it. It also skips a null header, so
 * uploadFile with token = null goes without Authorization. The Part in uploadFile carries its own
 * name, which is why its annotation has none. A FieldMap with a null key or value makes Retrofit
 * throw when the request is created, and each value is sent in its string form, for example an Int
 * 1 as "1".
 */
interface BauhiniaApi {

    /**
     * 获取栏目信息列表
     */
    @GET("platform/account/security/app/accountListByColumnId")
    fun getBauhiniaDetail(@Query("columnId") columnId: String): Flow<CustomResponse<BauhiniaMyInformation>>

    /**
     * 获取栏目文章列表
     */
    @GET("platform/article/security/listByUser")
    fun getMyBauhiniaArticleList(
        @Header("Authorization") token: String = getBearerToken(),
        @Query("accountId") accountId: String = "",
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 10
    ): Flow<CustomResponse<BauhiniaArticleDataEntity>>

    /**
     * 删除我的栏目的文章
     */
    @DELETE("platform/article/security/logic_delete/{id}")
    fun deleteBauhiniaArticleById(
        @Header("Authorization") token: String = getBearerToken(),
        @Path("id") articleId: String
    ):
            Flow<CustomResponse<Any>>

    /**
     * 获取站点配置(网页)
     */
    @GET("platform/account/security/siteConfigWebByAppId")
    fun getSiteConfig(@Header("Authorization") token: String = getBearerToken()): Flow<CustomResponse<SiteEntity>>

    /**
     * 获取我的栏目信息
     */
    @GET("platform/account/security/detailByToken")
    fun getUserBauhiniaDetail(@Header("Authorization") token: String = getBearerToken()): Flow<CustomResponse<BauhiniaAccountEntity>>

    /**
     * 文件上传接口
     */
    @Multipart
    @POST("platform/file/upload")
    fun uploadFile(
        @Header("Authorization") token: String? = getBearerToken(),
        @Part part: MultipartBody.Part
    ):
            Flow<CustomResponse<FileUploadResultEntity>>

    /**
     * 媒体/个人申请
     */
    @POST("platform/account/security/add")
    fun applyCreateServiceBauhinia(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody
    ):
            Flow<CustomResponse<Any>>

    /**
     * 获取服务号列表
     */
    @GET("platform/account/security/appAccountList")
    fun getBauhiniaServiceList(
        @Header("Authorization") token: String = getBearerToken(),
        @Query("keyword") keyword: String = "",
        @Query("appId") appId: String = "44",
        @Query("serviceType") serviceType: String = "",
        @Query("size") size: Int = 15,
        @Query("page") page: Int = 1,
        @Query("isHome") isHome: Int? = null
    ):
            Flow<CustomResponse<List<BauhiniaServiceEntity>>>

    /**
     * 获取关注列表
     */
    @GET("platform/account/security/getFollowList")
    fun getFollowList(
        @Header("Authorization") token: String = getBearerToken(),
        @Query("appId") appId: String = "44",
        @Query("size") size: Int = 15,
        @Query("page") page: Int = 1
    ):
            Flow<CustomResponse<BauhiniaFollowListEntity>>


    /**
     * 服务号主页详情
     */
    @GET("platform/web/ignore/serviceDetail/{id}")
    fun getBauhiniaServiceHomeDetail(
        @Path("id") serviceId: String
    ):
            Flow<CustomResponse<BauhiniaServiceEntity>>

    /**
     * 修改用户信息接口
     */
    @PUT("platform/account/security/edit")
    fun modifyBauhiniaPlatformInfo(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody
    ):
            Flow<CustomResponse<Any>>

    /**
     * 新用户验证邀请码是否有效
     */
    @GET("platform/web/ignore/checkCode")
    fun checkInvitationCode(
        @Header("Authorization") token: String = getBearerToken(),
        @Query("userId") userId: String,
        @Query("code") code: String
    ):
            Flow<CustomResponse<Any>>


    /**
     * 上传推送token
     */
    @PUT("platform/account/security/token/android")
    fun uploadTPushToken(
        @Body body: RequestBody,
        @Header("Authorization") token: String = getBearerToken()
    ):
            Flow<CustomResponse<String>>


    /**
     * 用户关注服务号
     */
    @POST("platform/account/security/follow/add")
    fun addBauhiniaServiceFollow(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody
    ):
            Flow<CustomResponse<Any>>


    /**
     * 用户取消关注服务号
     */
    @POST("platform/account/security/follow/cancel")
    fun cancelBauhiniaServiceFollow(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody
    ):
            Flow<CustomResponse<Any>>


    /**
     * 获取启动页配置
     */
    @GET("platform/start/app/start_page/android")
    fun getStartPageList(@Query("appId") appId: String = "44"): Flow<CustomResponse<List<AdvertisementEntity>>>

    /**
     * 启动页点击统计
     *  参数以JSON形式传递
     */
    @POST("platform/start/app/clickThroughRate")
    fun clickThroughRate(@Body body: RequestBody): Flow<CustomResponse<Any>>

    /**
     * 账号信息（特殊）
     */
    @FormUrlEncoded
    @POST("auth2/user/info")
    fun userInfo(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<MineCenterUserInfoEntity>>

    /**
     * 修改用户名
     */
    @FormUrlEncoded
    @POST("auth2/updateUser")
    fun updateUser(@FieldMap params: HashMap<String, Any>):
            Flow<CustomResponse<Any>>

    /**
     * 通用统计
     */
    @POST("hlxStatistics/currency")
    fun statisticsCurrency(@Body body: RequestBody): Flow<CustomResponse<Any>>

    /**
     * 用户登录（通用）
     */
    @FormUrlEncoded
    @POST("auth2/login")
    fun pwdLogin(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<LoginResponse>>

    /**
     * 邮箱验证码登录
     */
    @FormUrlEncoded
    @POST("auth2/emailCaptchaLogin")
    fun emailCaptchaLogin(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<LoginResponse>>


    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("auth2/captchaLogin")
    fun captchaLogin(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<LoginResponse>>

    /**
     * 第一次设置密码（特殊）
     */
    @FormUrlEncoded
    @POST("auth2/setPassword")
    fun setPassword(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 通过验证码修改密码（忘记密码）
     */
    @FormUrlEncoded
    @POST("auth2/findPwd")
    fun findPwd(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @POST("auth2/bindEmail")
    fun bindEmail(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("auth2/register/mailCode")
    fun mailCode(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 更新（修改）密码（已登录用户）
     */
    @FormUrlEncoded
    @POST("auth2/updatePwd")
    fun updatePwd(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("auth2/bindPhone")
    fun bindTelephone(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 修改手机号第一步&&修改绑定邮箱第一步
     */
    @FormUrlEncoded
    @POST("auth2/change/phone/first/step")
    fun changePhoneFirstStep(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 修改手机号第二步&&修改绑定邮箱第二步
     */
    @FormUrlEncoded
    @POST("auth2/change/phone/second/step")
    fun changePhoneSecondStep(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

    /**
     * 搜索新闻
     */
    @FormUrlEncoded
    @POST("platform/web/ignore/app/search")
    fun searchNews(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<NewsSupportEntity>>>

    /**
     * 期刊列表
     */
    @GET("platform/app/onlinePublication")
    fun getMagazineList(
        @Query("columnId") columnsId: String,
        @Query("size") size: Int = 36,
        @Query("page") currentPage: Int = 1
    ):
            Flow<CustomResponse<List<AnnualEntity>>>

    /**
     * 注销账号
     */
    @FormUrlEncoded
    @POST("auth2/logoff/user")
    fun logoff(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<EmptyEntity>>

}
