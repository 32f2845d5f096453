package com.teltavia.basecomponent.request

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 基础类库通用网络请求接口
 */
interface ExtraDataRequest {
    /**
     * 拉取拼接额外数据接口
     */
    @FormUrlEncoded
    @POST("hlx/list/seat.html")
    fun reqeustExtra(@Field("ids") ids: List<String>, @Field("lastId") lastId: String? = null): Call<ResponseBody>

}
