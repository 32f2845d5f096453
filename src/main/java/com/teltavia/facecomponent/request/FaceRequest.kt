/*
 * Declares two Retrofit form-encoded POST endpoints for face verification. Each sends a
 * caller-built parameter map as form fields and returns a Flow of CustomResponse. The config call
 * yields a FaceVerificationConfigEntity, and the result call yields a plain String.
 */
package com.teltavia.facecomponent.request

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.facecomponent.entity.FaceVerificationConfigEntity
import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Each map value is written as a form field through Retrofit's string conversion, and an empty map
 * sends no fields.
 */
interface FaceRequest {

    //get身份识别配置 "ykb/aliface/getCertConfig.html"
    @FormUrlEncoded
    @POST("ykb/aliface/getCertConfig.html")
    fun getFaceVerificationConfig(
        @FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<FaceVerificationConfigEntity>>

    //get身份识别结果 "ykb/findStateByCertifyId.html"
    @FormUrlEncoded
    @POST("ykb/findStateByCertifyId.html")
    fun getFaceVerificationResult(
        @FieldMap params: HashMap<String, Any>
    ): Flow<CustomResponse<String>>

}
