/*
 * Declares Retrofit form-encoded POSTs to the relative path gateway, each returning a Flow of
 * CustomResponse that wraps RSAInterfaceDataClass.
 */
package com.obbero.zijingcommentary.util.rsa

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.onekeylogincomponent.ui.data.RSAInterfaceDataClass
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RSARequest {


    @POST("gateway")
    @FormUrlEncoded
    fun requestGateWay(@Field("ciphertext") ciphertext: String,@Field("operationType") operationType: String,@Field("sign") sign: String): Flow<CustomResponse<RSAInterfaceDataClass>>

    /**
     * Uses the same endpoint, but takes its fields from an arbitrary map instead of three named
     * parameters.
     */
    @POST("gateway")
    @FormUrlEncoded
    fun requestGateWay(@FieldMap paramsMap: Map<String?, String?>?): Flow<CustomResponse<RSAInterfaceDataClass>>
}
