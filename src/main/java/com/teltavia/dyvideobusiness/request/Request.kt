/*
 * Declares three Retrofit endpoints, each a form-encoded POST whose body is built from the
 * parameters. Every call returns a Flow of CustomResponse, so the Retrofit instance needs a call
 * adapter that produces Flow.
 */
package com.teltavia.dyvideobusiness.request

import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.dyvideobusiness.entity.DoPraiseResponseEntity
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Request {

    @FormUrlEncoded
    @POST("info/getVideoDetail.html")
    fun getVideoDetail(
        @Field("id") id: String?,
        @Field("hlxUrl") hlxUrl: String?,
        @Field("produceId") produceId: String?,
        @Field("jsonUrl") jsonUrl: String?,
        @Field("infoClassifyId") infoClassifyId: String?,
        @Field("v") v: String?
    ): Flow<CustomResponse<NewsEntity?>>

    @FormUrlEncoded
    @POST("getBusinessDetail.html")
    fun getBusinessDetail(
        @Field("type") type: String?,
        @Field("sourceId") sourceId: String?,
        @Field("sourceType") sourceType: String?
    ): Flow<CustomResponse<BusinessDetailEntity>>

    /**
     * Each map entry becomes one form field, with its value converted to a string by Retrofit.
     */
    @FormUrlEncoded
    @POST("doPraise.html")
    fun doPraise(
        @FieldMap map: MutableMap<String, Any>
    ): Flow<CustomResponse<DoPraiseResponseEntity?>>
}
