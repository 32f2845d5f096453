/*
 * A Serializable order record with express details, amounts, goods list, delivery address and
 * status fields. Java serialization also writes the nested GoodsVo list and DeliverInfo, so both
 * must stay Serializable.
 */
package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

class CargoVo: Serializable {

    var expressCompany:String? = null
    var expressNo:String? = null
    /**
     * This is a non-null Long that defaults to 0, unlike the nullable String fields.
     */
    var orderId: Long = 0
    var orderNo: String? = null
    var goodsCount: String? = null
    var orderMoney: String? = null
    var goodsList: ArrayList<GoodsVo>? = null
    var payForStatus: String? = null  //订单状态
    var recAddress: DeliverInfo? = null //收货地址
    var descn:String? = null
    var diffTime: String? = null //剩余支付时间
    var shippingFare:String? = null  // 快递费

    var payForStatusStr:String? = null // 订单状态文字

    var refundId: Long = 0  // 售后id

    var receiveType: String? = null //  取货方式
    var createTimeStr:String? = null  // 创建时间
    var timeStr: String? = null // 收货时间 支付时间
}
