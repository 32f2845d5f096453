/*
 * Holds the detail and sharing fields of one item, with getters that turn missing praise, reply
 * and view counts into "0" and a null praise flag into false.
 */
package com.teltavia.basecomponent.entity.http

import com.teltavia.basecomponent.base.BaseEntity

class BusinessDetailEntity:BaseEntity() {
    var allowShare: String? = ""
    var commentType: String? = ""
    var detailTitle: String? = ""
    var infoLabel: String? = ""
    var isCollected: String? = ""
    /**
     * Only reads are normalized; a null can still be assigned and stored.
     */
    var isPraised: Boolean? = false
        get() {
            return field ?: false
        }
    var onlineTime: String? = ""
    var praiseCount: String? = "0"
        get() {
            return if (field.isNullOrBlank()) "0" else field
        }
    var replyCount: String? = "0"
        get() {
            return if (field.isNullOrBlank()) "0" else field
        }
    var shareDescription: String? = ""
    var shareImgUrl: String? = ""
    var shareTitle: String? = ""
    var shareUrlQQ: String? = ""
    var shareUrl: String? = ""
    var shareUrlQzone: String? = ""
    var shareUrlWeibo: String? = ""
    var shareUrlWx: String? = ""
    var shareUrlWxMoments: String? = ""
    var videoFormat: String? = ""
    var contextType: String? = ""
    /**
     * Starts as an empty string, yet the first read returns "0" because blank values are replaced.
     */
    var viewCount: String? = ""
        get() {
            return if (field.isNullOrBlank()) "0" else field
        }
}
