/*
 * Declares Retrofit calls for fetching a file by full URL and for posting a user visit record.
 */
package com.teltavia.webcomponent.request

import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface WebRequest {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileURL: String): ResponseBody

    /**
     * 用户访问记录
     */
    @FormUrlEncoded
    @POST("user/visit/businessLog.html")
    fun visitRecord(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<Any>>

}
