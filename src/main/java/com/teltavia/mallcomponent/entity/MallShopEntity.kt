package com.teltavia.mallcomponent.entity

/**
 * currentPoint is a nullable String rather than a number, and shopList starts null.
 */
class MallShopEntity {

    /**
     * currentPoint : 用户当前积分余额
     * shopList : 商品列表
     */

    var currentPoint: String? = ""
    var shopList: List<GoodsEntity>? = null

}
