/*
 * Posts form-encoded news list requests through three getNewsList overloads: two share the
 * info/infoClassify/news path with different field sets, and one uses its service variant. Every
 * overload sends the session id and token from XHLUserUtil, read at each call unless passed, and
 * Boolean fields go as "true" or "false".
 */
package com.obbero.zijingcommentary.http

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The overloads share a name and mostly have defaults, so naming an argument only one of them has,
 * such as maxShowCount, transferFT or oldCode, is what steers a call to the intended one.
 */
interface CQNewsApi {

    /**
     * columnsId, lastId, code and maxShowCount have non-null defaults, so each request sends them
     * even when empty; transferFT goes as false unless set.
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news")
    fun getNewsList(
            @Field("appId") appId: String = Configs.appId,
            @Field("columnsId") columnsId: String = "",
            @Field("hlxShowApp") hlxShowApp: Boolean = true,
            @Field("lastId") lastId: String = "",
            @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId(),
            @Field("token") token: String = XHLUserUtil.getToken(),
            @Field("code") code: String = "",
            @Field("maxShowCount") maxShowCount: String = "",
            @Field("transferFT") transferFT: Boolean = false
    )
            : Flow<CustomResponse<List<NewsSupportEntity>>>

    /**
     * columnsId defaults to null and Retrofit drops a null field, so this request carries no
     * columnsId unless a caller supplies one.
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news/service")
    fun getNewsList(
            @Field("appId") appId: String = Configs.appId,
            @Field("columnsId") columnsId: String? = null,
            @Field("hlxShowApp") hlxShowApp: Boolean = true,
            @Field("lastId") lastId: String = "",
            @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId(),
            @Field("token") token: String = XHLUserUtil.getToken(),
            @Field("code") code: String = ""
    )
            : Flow<CustomResponse<List<NewsSupportEntity>>>


    /**
     * A column's news by its old code, template and list style (the search screen's hot list).
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news")
    fun getNewsList(
            @Field("appId") appId: String = Configs.appId,
            @Field("oldCode") oldCode: String?,
            @Field("lastId") lastId: String = "",
            @Field("templateCode") templateCode: String?,
            @Field("listViewCode") listViewCode: String,
            @Field("isEnAbroad") isEnAbroad: Boolean,
            @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId(),
            @Field("token") token: String = XHLUserUtil.getToken()
    )
            : Flow<CustomResponse<MutableList<NewsSupportEntity>?>>
}
