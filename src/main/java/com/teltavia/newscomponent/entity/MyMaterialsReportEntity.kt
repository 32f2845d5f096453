package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * One of the user's own materials reports (explosion/mylist.html). imageUrl holds several
 * addresses joined by ","; reason is shown for status "4" and "5".
 */
class MyMaterialsReportEntity : BaseEntity() {
    var id: String? = null
    var content: String? = null
    var createTime: String? = null
    var status: String? = null
    var reason: String? = null
    var imageUrl: String? = null
    var videoMp4: String? = null
}
