/*
 * Extends XHLMultiRcItemEntity with a media item's link, large and small image URLs, sort order,
 * column data and type, all nullable strings that are empty by default.
 */
package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

class MediaEntity : XHLMultiRcItemEntity() {
    var appId: String? = ""
    var columnsId: String? = ""
    var linkUrl: String? = ""
    var maxImageUrl: String? = ""
    var minImageUrl: String? = ""
    var name: String? = ""
    var sortNo: String? = ""
    var topColumnsIndex: String? = ""
    var templetCode: String? = ""//模板code
    var type: String? = ""
}
