/*
 * Declares the WeChat OAuth calls as suspend functions that return the parsed entity directly, not
 * a Flow or CustomResponse. A login exchanges the authorization code with getAccessToken, then
 * passes the resulting openid and access token to getUserInfo.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.entity.WeChatTokenEntity
import com.obbero.zijingcommentary.entity.WechatUserInfoEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface WeChatApi {
    /** 获取accessToken */
    @GET("sns/oauth2/access_token")
    suspend fun getAccessToken(
        @Query("code") code: String,
        @Query("appid") appId: String = "YOUR_WECHAT_APP_ID",
        @Query("secret") secret: String = "YOUR_WECHAT_APP_SECRET",
        @Query("grant_type") type: String = "authorization_code"
    ): WeChatTokenEntity

    /** 获取用户信息  */
    @GET("sns/userinfo")
    suspend fun getUserInfo(
        @Query("openid") openId: String,
        @Query("access_token") accessToken: String,
    ): WechatUserInfoEntity
}
