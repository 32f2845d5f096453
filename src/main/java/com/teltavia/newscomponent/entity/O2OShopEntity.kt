package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * A shop of the O2O list: a news item with its label, address, price per head and distance.
 */
class O2OShopEntity : NewsEntity() {
    var label: String? = null
    var address: String? = null
    var price: String? = null

    /** The distance the list is sorted by ("d"), sent back as the paging cursor. */
    var distance: String? = null
}
