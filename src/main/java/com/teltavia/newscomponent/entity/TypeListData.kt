package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * A code and its shown value, used for the shop types and regions.
 */
class TypeListData : BaseEntity() {
    var code: String? = null
    var value: String? = null
}
