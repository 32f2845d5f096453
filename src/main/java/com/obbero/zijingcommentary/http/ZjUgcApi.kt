/*
 * Declares the comment, favorite and browsing-history endpoints as Retrofit methods returning a
 * Flow of CustomResponse. The comment page and the favorite and history lists take their filters
 * as a query map, while the other calls send a prebuilt RequestBody. Only saveComment adds an
 * Authorization header, defaulting to the bearer token read at call time.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.bean.CollectInfo
import com.obbero.zijingcommentary.util.getBearerToken
import com.teltavia.basecomponent.entity.NewsCommentEntity
import com.teltavia.basecomponent.entity.http.ZjNewsDetailEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * userSurfHistory is overloaded by parameter type: the query-map form fetches the history list and
 * the RequestBody form deletes entries, so the argument type chooses the endpoint.
 */
interface ZjUgcApi {

    @GET("replyBusinessNews/page")
    fun reqComment(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): Flow<CustomResponse<NewsCommentEntity>>

    /**
     * 评论点赞,收藏,以及评论数
     */
    @POST("replyBusinessNews/replyPraiseCountAndCanPraiseFavorite")
    fun getDetail(@Body requestBody: RequestBody): Flow<CustomResponse<ZjNewsDetailEntity>>

    /**
     * 添加评论
     */
    @POST("replyBusinessNews/save")
    fun saveComment(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody
    ): Flow<CustomResponse<Any>>

    //收藏列表 info/infoClassify/user/favorite/list
    @POST("info/infoClassify/user/favorite/list")
    fun favoriteList(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<List<CollectInfo>?>>

    //  添加收藏 userFavorite/save
    @POST("userFavorite/save")
    fun favorite(@Body requestBody: RequestBody): Flow<CustomResponse<Any>>

    //  批量取消收藏 userFavorite/cancelBatch
    @POST("userFavorite/cancelBatch")
    fun favoriteCancelBatch(@Body requestBody: RequestBody): Flow<CustomResponse<Any>>

    //  取消收藏 userFavorite/cancel
    @POST("userFavorite/cancel")
    fun favoriteCancel(@Body requestBody: RequestBody): Flow<CustomResponse<Any>>

    //  查询是否可以收藏 userFavorite/canSave
    @POST("userFavorite/canSave")
    fun checkCollect(@Body requestBody: RequestBody): Flow<CustomResponse<Boolean>>

    //浏览记录接口 info/infoClassify/user/history/list
    @POST("info/infoClassify/user/history/list")
    fun userSurfHistory(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Flow<CustomResponse<List<CollectInfo>?>>

    //删除历史 userSurfHistory/del
    @POST("userSurfHistory/del")
    fun userSurfHistory(@Body requestBody: RequestBody): Flow<CustomResponse<Any>>

    //上报新闻浏览 userSurfInfo/save
    @POST("userSurfInfo/save")
    fun userSurfInfo(@Body requestBody: RequestBody): Flow<CustomResponse<Any>>

}
