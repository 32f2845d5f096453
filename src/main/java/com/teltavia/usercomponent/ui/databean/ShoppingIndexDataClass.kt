/*
 * Models a nested category listing: the root holds an optional wrapper, the wrapper an optional
 * list of categories, and each category its id, name and optional list of items. Every field
 * starts null, so each level must be null-checked before it is walked.
 */
package com.teltavia.usercomponent.ui.databean

import java.io.Serializable

class ShoppingIndexDataClass {

    var data: ShoppingIndexDl? = null


    class ShoppingIndexDl {
        var dataList: ArrayList<ShoppingIndexDlFirst>? = null
    }


    class ShoppingIndexDlFirst {
        var categoryId: String? = null
        var categoryName: String? = null
        var dataList: ArrayList<ShoppingIndexDlSecond>? = null
    }


    /**
     * Only this item level is open and Serializable, so items and their subclasses can be
     * serialized alone; prices, counts and stock are all kept as strings.
     */
    open class ShoppingIndexDlSecond :Serializable{
        var categoryId: String? = null
        var categoryName: String? = null
        var collectCount: String? = null
        var commentType: String? = null
        var contextType: String? = null
        var detailViewType: String? = null
        var id: String? = null
        var images: String? = null
        var informationId: String? = null
        var labels: String? = null
        var listImageUrl: String? = null
        var name: String? = null
        var originalPrice: String? = null
        var originalPriceStr: String? = null
        var price: String? = null
        var priceStr: String? = null
        var shareUrl: String? = null
        var sourceType: String? = null
        var status: String? = null
        var stock: String? = null
        var synopsis: String? = null
        var title: String? = null
        var url: String? = null
    }

}
