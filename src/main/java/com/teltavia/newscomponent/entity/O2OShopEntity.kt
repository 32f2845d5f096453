package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 * A shop of the O2O list: a news item with its label, address and price per head.
 */
class O2OShopEntity : NewsEntity() {
    var label: String? = null
    var address: String? = null
    var price: String? = null
}
