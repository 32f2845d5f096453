package com.obbero.zijingcommentary.push

/**
 * What a push message opens (read from its "ext" JSON): the type of screen and its target.
 */
class PushInfo {
    /** generalNews, approvalNews or approvalZJH. */
    var type: String? = null
    var url: String? = null
    /** The simplified-Chinese page, where the push names one apart from url. */
    var urlMobile: String? = null
    var jsonUrl: String? = null
    var sourceId: String? = null
}
