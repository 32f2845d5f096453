package com.teltavia.newscomponent.entity

import com.teltavia.basecomponent.base.BaseEntity

/**
 * One hotline row of hotline.html: a name and its number(s), several numbers joined by ",".
 */
class HotlineEntity : BaseEntity() {
    var name: String? = null
    var phone: String? = null
}
