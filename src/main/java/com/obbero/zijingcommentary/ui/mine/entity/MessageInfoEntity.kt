/*
 * Holds one pushed message record; every field is nullable but defaults to zero or an empty
 * string.
 */
package com.obbero.zijingcommentary.ui.mine.entity

data class MessageInfoEntity(
    var pushMessageId: Long? = 0L,
    var sourceId: Long? = 0L,
    var publishUrl: String? = "",
    var commentContent: String? = "",
    var sourceName: String? = "",
    var time: String? = "",
    var newsNotifyType: String? = ""
)
