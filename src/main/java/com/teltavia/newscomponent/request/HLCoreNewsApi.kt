/*
 * Declares Retrofit endpoints for two news calls, each returning a Flow of CustomResponse.
 * getCount sends every filter as a query parameter that defaults to an empty string.
 * homeColumnsInfo posts a form body built from a TreeMap, so its fields are written in sorted key
 * order.
 */
package com.teltavia.newscomponent.request

import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.newscomponent.entity.HomeColumnsEntity

import java.util.TreeMap

import kotlinx.coroutines.flow.Flow

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface HLCoreNewsApi {
    /**
     * This is a POST with no body, so all of its data travels in the query string.
     */
    @POST("hlx/detail/count.html")
    fun getCount(
        @Query("sourceId") sourceId: String = "",
        @Query("sourceType") sourceType: String = "",
        @Query("infoClassifyId") infoClassifyId: String="",
        @Query("onlineTime") onlineTime: String="",
        @Query("produceId") produceId: String="",
        @Query("columnsId") columnsId: String="",
    ): Flow<CustomResponse<NewsEntity>>

    @POST("hlome/getColumns.html")
    @FormUrlEncoded
    fun homeColumnsInfo(@FieldMap paramsMap: TreeMap<String, Any>): Flow<CustomResponse<HomeColumnsEntity>>
}
