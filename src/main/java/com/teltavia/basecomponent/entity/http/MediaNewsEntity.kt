package com.teltavia.basecomponent.entity.http

import com.teltavia.basecomponent.base.BaseEntity

/**
 * The media account (publisher) a news item belongs to.
 */
class MediaNewsEntity : BaseEntity() {
    var id: String? = ""
    var appUserId: String? = ""
    var name: String? = ""
    var avatar: String? = ""
    var ipLocal: String? = ""
    var followStatus: String? = ""
}
