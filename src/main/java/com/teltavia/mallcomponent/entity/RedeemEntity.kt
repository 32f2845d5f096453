package com.teltavia.mallcomponent.entity

/**
 * What the redeem page shows before an exchange (point/shop/promptlyConsume.html): the goods, the
 * points it costs, the default delivery address and which receive ways the goods allows.
 */
class RedeemEntity {
    var id: String? = null
    var goodsName: String? = null
    var goodsImageUrl: String? = null
    var consumePoint: String? = null

    /** 快递是否包邮 */
    var expressTypeFree: Boolean = false

    /** 自提地址 */
    var receiveAddr: String? = null

    /** 只能自提 */
    var receiveTypeAcquire: Boolean = false

    /** 只能快递 */
    var receiveTypeExpress: Boolean = false

    /** 默认收货地址；没有时为空 */
    var addressId: String? = null
    var recivier: String? = null
    var cellphone: String? = null
    var fullAddress: String? = null
    var postcode: String? = null
}
