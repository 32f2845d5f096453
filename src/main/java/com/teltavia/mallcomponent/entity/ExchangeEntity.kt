/*
 * Models one redeemed-goods record for the exchange list, tagged with the EXCHANGE item type.
 * Every field is a nullable string, and the derived flags compare those strings with the fixed
 * codes listed in the field comments, so a null or unknown code makes a flag false instead of
 * failing.
 */
package com.teltavia.mallcomponent.entity

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.XHLBaseListEntity
import com.teltavia.basecomponent.extension.toIntOrDefault

/**
 * 成功兑换或已兑换列表
 */
class ExchangeEntity : XHLBaseListEntity() {
    override var rcItemType: Int = ProviderItemTypeConfigs.MallComponent.EXCHANGE

    /**
     * 商品 ID
     */
    var goodsId: String? = ""

    /**
     * 商品名称
     */
    var goodsName: String? = ""

    /**
     * 兑换价格
     */
    var consumePoint: String? = ""

    /**
     * 剩余积分
     */
    var surplusPoint: String? = ""

    /**
     * 领取方式
     * 1-自提
     * 2-快递
     */
    var receiveWays: String? = ""

    /**
     * 领取状态
     * 0-未领取
     * 1-已领取
     */
    var receiveStatus: String? = ""

    /**
     * 快递方式
     * 1-免邮
     * 2-自付
     */
    var expressWay: String? = ""

    /**
     * 快递公司名称
     */
    var expressCompany: String? = ""

    /**
     * 快递单号
     */
    var expressNumber: String? = ""

    /**
     * 兑换时间
     */
    var consumeTime: String? = ""

    /**
     * 兑换商品详情页面路径（H5）
     */
    var detailsUrl: String? = ""

    /**
     * 兑换成功页面路径（H5）
     */
    var successUrl: String? = ""

    /**
     * 商品活动状态
     * 0-未开始
     * 1-已结束
     * 2-活动下架
     * 3-正常可用
     */
    var shopGoodsStatus: String? = ""

    /**
     * Only the exact string "2" counts as express delivery; "02", " 2", empty or null give false.
     */
    val receiveWayExpress: Boolean
        get() = receiveWays == "2"

    /**
     * True only for "0", so a null or empty status is not treated as unreceived.
     */
    val receiveStatusUnready: Boolean
        get() = receiveStatus == "0"

    /**
     * Numeric form of receiveStatus, with 0 passed as the default argument to toIntOrDefault.
     */
    val receiveStatusIndex: Int
        get() = receiveStatus.toIntOrDefault(0)

    /**
     * Free shipping is code "1"; code "2" and any other value read as not free.
     */
    val expressTypeFree: Boolean
        get() = expressWay == "1"

    /**
     * 商品状态是否正常
     */
    val goodsStatusNormal: Boolean
        get() = shopGoodsStatus == "3"
}
