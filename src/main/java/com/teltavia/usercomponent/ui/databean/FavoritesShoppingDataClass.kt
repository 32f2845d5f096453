/*
 * Wraps favorited goods as data holding a list. Each item extends ShoppingIndexDlSecond and adds a
 * selection flag plus favorite and goods ids.
 */
package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

/**
 *
 * description  收藏 购物车里 商品数据
 */
class FavoritesShoppingDataClass {
    var data: FavoritesShoppingData? = null

    class FavoritesShoppingData : Serializable {
        var dataList: ArrayList<FavoritesShoppingDataList>? = null
    }

    class FavoritesShoppingDataList : ShoppingIndexDataClass.ShoppingIndexDlSecond(),Serializable {
        var isCheck: Boolean = false // 默认为false 是否选中
        var favoriteId: String? = null  // 收藏id
        var sourceId: String? = null // 商品id
    }

}
