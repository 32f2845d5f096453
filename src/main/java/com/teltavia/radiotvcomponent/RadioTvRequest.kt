/*
 * Retrofit interface with two form-encoded POST calls, each typed as a Flow. The first fetches
 * radio or TV category data for a type, and the second fetches a channel list for a category.
 */
package com.teltavia.radiotvcomponent

import com.teltavia.basecomponent.http.CustomListResponse
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.radiotvcomponent.entity.RadioDataBean
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RadioTvRequest {

    /**
     * 获取广播电视数据
     */
    @POST("info/getRadioOrTelevisionCategoryList.html")
    @FormUrlEncoded
    fun getRadioTvData(@Field("type") type: String): Flow<CustomResponse<RadioDataBean>>

    @POST("info/channel")
    @FormUrlEncoded
    fun getChannelList(@Field("category") category: String = ""): Flow<CustomResponse<CustomListResponse<RadioDataBean.DataListBean.RadioBean>>>
}
