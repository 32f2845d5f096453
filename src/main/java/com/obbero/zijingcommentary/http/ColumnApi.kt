package com.obbero.zijingcommentary.http

import com.teltavia.basecomponent.entity.http.CQLivingInitStartEntity
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.language.MultiLanguageUtil

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 栏目相关Api
 */
interface ColumnApi {

    /**
     * 获取app启动数据
     */
    @POST("initStart")
    fun initStart(
        @Body requestBody: RequestBody,
        @Header("content-language") language: String? = MultiLanguageUtil.get()
            .getLanguageParams()
    ):
            Flow<CustomResponse<CQLivingInitStartEntity>>


}
