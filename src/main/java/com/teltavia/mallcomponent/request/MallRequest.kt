/*
 * Declares the mall's HTTP endpoints as a Retrofit interface; XHLNet.create builds a working
 * instance of it. Each method takes one map of parameters. POST methods send that map as form
 * fields, because @FieldMap needs @FormUrlEncoded. The single GET method sends it as a query
 * string. Every result is a Flow of CustomResponse that wraps the entity or plain string the
 * server sends back.
 */
package com.teltavia.mallcomponent.request

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.mallcomponent.entity.ExchangeEntity
import com.teltavia.mallcomponent.entity.MallAddressEntity
import com.teltavia.mallcomponent.entity.MallAreaEntity
import com.teltavia.mallcomponent.entity.MallMainEntity
import com.teltavia.mallcomponent.entity.MallMainV2Entity
import com.teltavia.mallcomponent.entity.MallSearchEntity
import com.teltavia.mallcomponent.entity.MallShopEntity
import com.teltavia.mallcomponent.entity.RedeemEntity
import kotlinx.coroutines.flow.Flow
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MallRequest {

    /**
     * MallServiceImpl.requestAndLoadMain calls this with appId, sessionId, token, empty shop and
     * category filters, and v set to 1.
     */
    @FormUrlEncoded
    @POST("point/shop/index.html")
    fun getMallMain(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<MallMainEntity>>

    @GET("prop-data-detail/getDefaultDataByPropId")
    fun getMallMainV2(@QueryMap params: HashMap<String, Any>): Flow<CustomResponse<MallMainV2Entity>>

    @FormUrlEncoded
    @POST("point/shop/removeAddr.html")
    fun deleteAddress(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<String>>

    @FormUrlEncoded
    @POST("point/shop/consumeLog.html")
    fun getExchangeRecordList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<ExchangeEntity>>>

    /**
     * Returns a bare list of addresses, while the area lookup below returns a single wrapping
     * entity.
     */
    @FormUrlEncoded
    @POST("point/shop/selectAddr.html")
    fun getMallAddressList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<List<MallAddressEntity>>>

    @FormUrlEncoded
    @POST("point/shop/regin.html")
    fun getMallAreaList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<MallAreaEntity>>

    @FormUrlEncoded
    @POST("point/shop/explain.html")
    fun getMallInfo(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<String>>

    @FormUrlEncoded
    @POST("point/shop/more.html")
    fun getMallShopGoodsList(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<MallShopEntity>>

    @FormUrlEncoded
    @POST("point/shop/promptlyConsume.html")
    fun getRedeemInfo(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<RedeemEntity>>

    @FormUrlEncoded
    @POST("point/shop/confirmConsume.html")
    fun redeemGoods(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<String>>

    @FormUrlEncoded
    @POST("point/shop/saveAddr.html")
    fun saveAddress(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<String>>

    @FormUrlEncoded
    @POST("point/shop/search.html")
    fun searchGoods(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<MallSearchEntity>>

    @FormUrlEncoded
    @POST("point/shop/isDefaults.html")
    fun setDefaultAddress(@FieldMap params: HashMap<String, Any>): Flow<CustomResponse<String>>
}
