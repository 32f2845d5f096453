/*
 * Declares the magazine subscription, order and issue-detail endpoints, each returning a Flow of
 * CustomResponse. An order is created first to obtain its order number, and payment success is
 * then reported with a separate POST.
 */
package com.obbero.zijingcommentary.http

import com.obbero.zijingcommentary.entity.MagazineDetailEntity
import com.obbero.zijingcommentary.entity.OrderInfoEntity
import com.obbero.zijingcommentary.entity.PageInfoWebMyOrderVo
import com.obbero.zijingcommentary.util.getBearerToken
import com.teltavia.basecomponent.http.CustomResponse
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MagazineApi {

    /** 创建支付订单，获取订单号  */
    @POST("zine/subscribe/order/create")
    fun createSubscribeOrder(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody,
    ): Flow<CustomResponse<String>>

    /**
     * Token defaults are evaluated on every call, so each request carries the current bearer
     * token. Paging starts at page 1 with 15 rows unless the caller overrides it.
     */
    @GET("zine/web/order/list")
    fun getMyPayOrderList(
        @Header("Authorization") token: String = getBearerToken(),
        @Query("status") status: String = "",
        @Query("size") size: Int = 15,
        @Query("page") page: Int = 1,
    ): Flow<CustomResponse<PageInfoWebMyOrderVo>>

    /**
     * Takes only the order id as a path segment and adds no Authorization header of its own.
     */
    @GET("zine/web/order/detail/{id}")
    fun getPayOrderDetail(@Path("id") orderId: String): Flow<CustomResponse<OrderInfoEntity>>

    /** 支付成功回调  */
    @POST("zine/subscribe/order/google/pay/success")
    fun paySuccessCallback(
        @Header("Authorization") token: String = getBearerToken(),
        @Body requestBody: RequestBody,
    ): Flow<CustomResponse<Any>>

    @GET("platform/app/onlinePublication/detailsList")
    fun getMagazineDetailList(
        @Query("newsId") newsId: String,
        @Query("lastId") id: String = "",
    ): Flow<CustomResponse<MagazineDetailEntity>>
}
