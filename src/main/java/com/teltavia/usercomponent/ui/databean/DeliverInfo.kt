package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 * Must stay Serializable because CargoVo holds it as recAddress.
 */
class DeliverInfo : Serializable{
    var receiverName: String? = null // 收货人
    var receiverPhone: String? = null  //电话
    var receiverAddress: String? = null // 收货地址

    var orderUserAddressId: String? = null
    var receiveType: String? = null // 后台返回参数
    var takeAddress: String? = null // 门店地址
    var takeBeginTimeStr: String? = null // 取货时间
    var takeEndTimeStr: String? = null
    var wirteOffQRCodeUrl: String? = null // 提货码
    var selectReceiveType: String? = null // 收货方式 传递收货方式

    var selectReceiveTypeFromCart: String? = null //从购物车传值过来的 临时 自提

    /**
     * Latitude and longitude are kept as strings and may be null, so parse them before use.
     */
    var takeLat: String? = null // 纬度
    var takeLng: String? = null // 经度

    var remarks:String? = null // 备注
}
