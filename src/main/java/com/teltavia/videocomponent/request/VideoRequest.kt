/*
 * Declares Retrofit endpoints for video news lists, video tabs and tab detail, and short-video
 * detail, listing and deletion. It also covers up/down video paging and recommended FM news. Every
 * endpoint except the last is a form-encoded POST returning a Flow of CustomResponse, which
 * Retrofit can only build when a Flow call adapter is registered on the instance. globalRadioData
 * is a suspend GET whose response Retrofit returns directly. Paths are resolved against the
 * instance's base URL.
 */
package com.teltavia.videocomponent.request

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.OriginalNewsListEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.videocomponent.entity.SmallVideoListResponseBean
import com.teltavia.videocomponent.responseentity.VideoTabDetailResponse
import com.teltavia.videocomponent.responseentity.VideoTabResponse

import kotlinx.coroutines.flow.Flow

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit requires form-encoded methods to carry at least one field, so getSmallVideoDetail sends
 * id. In getSmallVideoList, a null status is left out of the form body.
 */
interface VideoRequest {


    //新闻列表数据
    @FormUrlEncoded
    @POST("info/news.html")
    fun getVideoList(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<OriginalNewsListEntity>>


    /*
       视频中的tab的接口
    */
    @FormUrlEncoded
    @POST("video/type/list.html")
    fun getVideoTab(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<MutableList<VideoTabResponse>>>


    @FormUrlEncoded
    @POST("video/type/detail.html")
    fun getVideoTabDetail(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<VideoTabDetailResponse>>


    /*
       视频详情的接口
    */
    @FormUrlEncoded
    @POST("video/getVideoDetail.html")
    fun getSmallVideoDetail(@Field("id") id: String): Flow<CustomResponse<NewsEntity>>

    /*
       视频的列表
    */
    @FormUrlEncoded
    @POST("video/getVideoInfoList.html")
    fun getSmallVideoList(
        @Field("lastId") lastId: String,
        @Field("title") title: String,
        @Field("userId") userId: String,
        @Field("columnsId") columnsId: String,
        @Field("type") type: String,
        @Field("videoTypeId") videoTypeId: String,
        @Field("status") status: String? = null
    ): Flow<CustomResponse<SmallVideoListResponseBean>>


    /**
     * Takes its parameters as a free-form field map and returns an Int payload.
     */
    @FormUrlEncoded
    @POST("video/deleteVideo.html")
    fun deleteShortVideo(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<Int>>


    /**
     * Sends lastId and direction as form fields; the payload is a bare NewsEntity list rather than
     * a wrapper bean.
     */
    @FormUrlEncoded
    @POST("information/audiovisual/getInformationAudioVisual.html")
    fun getUpDownVideoList(
        @Field("lastId") lastId: String,
        @Field("direction") direction: String
    ): Flow<CustomResponse<MutableList<NewsEntity>>>

    /*
      全局推荐的FM新闻
   */
    @GET("getRecommendFMNews.html")
    suspend fun globalRadioData(): CustomResponse<MutableList<NewsEntity>>

}
