package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * One shop kind of the publish settings (showAddDict), with its types and business regions.
 */
class O2OShopPublishInfoEntity : BaseEntity() {
    var id: String? = null
    var name: String? = null
    var typeList: ArrayList<TypeListData>? = null
    var regionList: ArrayList<TypeListData>? = null
}
