/*
 * Models the cart as a two-level list. Data holds groups keyed by pickup method name and store
 * address, and each group holds its cart items, which extend ShoppingIndexDlSecond. Groups and
 * items each carry their own isCheck field, and nothing here keeps them in step.
 */
package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 *
 * description  ShopCartDataNewClass 购物车里 商品数据
 */
class ShopCartDataNewClass {
    var data: ShopCartData? = null

    class ShopCartData : Serializable {
        var dataList: ArrayList<ShopCartDataList>? = null
    }

    class ShopCartDataList : Serializable {
        var receiveTypeName: String? = null // 父级 取货方式名称
        var takeAddress: String? = null
        var shoppingCartWithTNData: ArrayList<ShopCartDataSecondList>? = null
        var isCheck: Boolean = false // 默认为false 是否选中
    }

    class ShopCartDataSecondList : ShoppingIndexDataClass.ShoppingIndexDlSecond(),Serializable {
        var cartId: String? = null  // 购物车id
        var quantity: String? = null //quantity购物车数量
        var isCheck: Boolean = false // 默认为false 是否选中
        var isDeleteStatu: Boolean = false // 默认为false 用来判断是否为删除状态

        var receiveType: String? = null //子集专用  取货方式
        var takeAddress: String? = null //子集专用门店地址
        var selectedReceiveType: String? = null // 选中后发送给后台的参数
        var goodsId : String? = null // 商品id
        /**
         * This is separate from isDeleteStatu: it marks a goods entry as invalid, not the
         * delete-mode state.
         */
        var isDelete : Boolean = false // 是否失效商品

    }
}
