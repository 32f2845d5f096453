/*
 * Declares Retrofit endpoints for the historian screens: a header list, a history list, follow
 * toggling and news search. Each call sends Configs.appId unless the caller passes another value.
 * Three of them return a Flow of CustomResponse. historyList instead returns a raw Call of
 * ResponseBody, so its caller must execute that call and parse the body itself.
 */
package com.teltavia.newscomponent.request

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.newscomponent.historian.FollowEntity
import com.teltavia.newscomponent.historian.HistorianHeadData

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HistorianApi {
    @GET("information/recommend/sjList.html")
    fun sjList(
        @Query("appId") appId: String = Configs.appId,
    ): Flow<CustomResponse<HistorianHeadData>>


    /**
     * Defaults to column "11202" with isSjsHome "1", and lastId defaults to empty.
     */
    @GET("information/recommend/historyImgList.html")
    fun historyList(
        @Query("appId") appId: String = Configs.appId,
        @Query("columnId") columnId: String = "11202",
        @Query("isSjsHome") isSjsHome: String = "1",
        @Query("lastId") lastId: String = "",
    ): Call<ResponseBody>

    /**
     * status has no default, so every caller must state the follow state to send, while type
     * defaults to "1".
     */
    @FormUrlEncoded
    @POST("sj/follow.html")
    fun follow(
        @Field("appId") appId: String = Configs.appId,
        @Field("infoId") infoId: String = "",
        @Field("status") status: String,
        @Field("type") type: String = "1",
    ): Flow<CustomResponse<FollowEntity>>

    /**
     * The keyWord argument is sent under the form field name "title", and sortord defaults to "1".
     */
    @FormUrlEncoded
    @POST("info/search2.html")
    fun searchHistorianNews(
        @Field("appId") appId: String = Configs.appId,
        @Field("title") keyWord: String = "",
        @Field("lastId") lastId: String = "",
        @Field("sortord") sortord: String = "1",
    ): Flow<CustomResponse<CustomListResponse<NewsEntity>>>
}
