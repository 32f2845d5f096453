/*
 * Declares a second group of Retrofit endpoints whose paths carry no .html suffix, unlike those in
 * BaseRequest. initStart takes a ready-made RequestBody, so the caller chooses its content type
 * and encoding. All other methods are form-encoded. The news, search and label lists page with
 * lastId, which defaults to an empty string and is still sent as an empty field. Token and
 * sessionId defaults are read from XHLUserUtil each time a method is called.
 */
package com.teltavia.basecomponent.request

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ColumnDataEntity
import com.teltavia.basecomponent.entity.http.CQLivingInitStartEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * getNewsList and getNewsListPaper post to the same path and differ only in the fields they send.
 * getNewsListPaper sends newsType, which defaults to HEADLINE, and searchDate, which defaults to
 * empty. Its hlxShowApp default is still true, so a caller that wants false must pass it
 * explicitly. In searchNewsList a null needHighLight drops that field from the body.
 * getLabelNewsList declares its list as nullable, so callers must handle a missing list as well as
 * an empty one.
 */
interface CQLivingApi {

    /**
     * 初始化启动
     */
    @POST("initStart")
    fun initStart(@Body requestBody: RequestBody): Flow<CustomResponse<CQLivingInitStartEntity>>

    /**
     * 获取父栏目及其兄弟栏目的列表
     */
    @FormUrlEncoded
    @POST("getInfoColumnParentAndBrothers")
    fun getColumnHomeList(@Field("id") id: String): Flow<CustomResponse<ColumnDataEntity>>


    /**
     * Shares its path with getNewsListPaper. This variant sends transferFT and never sends
     * newsType or searchDate. Retrofit leaves a null columnsId or statusLabel out of the form body
     * entirely, and booleans are sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news")
    fun getNewsList(@Field("appId") appId: String = Configs.appId,
                    @Field("columnsId") columnsId: String? = null,
                    @Field("hlxShowApp") hlxShowApp: Boolean = true,
                    @Field("lastId") lastId: String = "",
                    @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId(),
                    @Field("token") token: String = XHLUserUtil.getToken(),
                    @Field("code") code: String = "",
                    @Field("transferFT") transferFT: Boolean = false,
                    @Field("templateCode") templateCode: String? = null,
                    @Field("isTopMargin") isTopMargin: Boolean = false,
                    @Field("statusLabel") statusLabel: String? = null): Flow<CustomResponse<List<NewsSupportEntity>>>
    //paper传hlxShowApp 为false 增加searchDate 和newsType
    @FormUrlEncoded
    @POST("info/infoClassify/news")
    fun getNewsListPaper(@Field("appId") appId: String = Configs.appId,
                    @Field("columnsId") columnsId: String? = null,
                    @Field("hlxShowApp") hlxShowApp: Boolean = true,
                    @Field("lastId") lastId: String = "",
                    @Field("sessionId") sessionId: String = XHLUserUtil.getSessionId(),
                    @Field("token") token: String = XHLUserUtil.getToken(),
                    @Field("code") code: String = "",
                    @Field("newsType") newsType: String = "HEADLINE",//HEADLINE 头版
                    @Field("searchDate") searchDate: String=""
    ): Flow<CustomResponse<List<NewsSupportEntity>>>

    /**
     * 搜索新闻
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news/search")
    fun searchNewsList(@Field("appId") appId: String = Configs.appId,
                       @Field("title") title: String = "",
                       @Field("isPC") isPC: String = "0",
                       @Field("needHighLight") needHighLight: Boolean?=true,
                       @Field("lastId") lastId: String = ""): Flow<CustomResponse<List<NewsSupportEntity>>>


    /**
     * 按标签获取新闻列表
     */
    @FormUrlEncoded
    @POST("info/infoClassify/news/getLabelList")
    fun getLabelNewsList(@Field("appId") appId: String = Configs.appId,
                         @Field("label") label: String = "",
                         @Field("lastId") lastId: String = "",
                         @Field("sessionId") sessionId: String =XHLUserUtil.getSessionId(),
                         @Field("token") token: String =XHLUserUtil.getToken()): Flow<CustomResponse<List<NewsSupportEntity>?>>



}
