/*
 * Retrofit interface with one form-encoded POST to getBusinessDetail.html. It sends the type,
 * sourceId and sourceType fields and is typed to return the CustomResponse of BusinessDetailEntity
 * as a Flow.
 */
package com.teltavia.radiotvcomponent

import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RadioRequest {
    @POST("getBusinessDetail.html")
    @FormUrlEncoded
    fun getBusinessDetail(
        @Field("type") type: String,
        @Field("sourceId") sourceId: String,
        @Field("sourceType") sourceType: String
    ): Flow<CustomResponse<BusinessDetailEntity>>
}
