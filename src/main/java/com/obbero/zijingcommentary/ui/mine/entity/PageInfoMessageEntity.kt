/*
 * One page of message records plus a total count, both defaulting to empty.
 */
package com.obbero.zijingcommentary.ui.mine.entity

data class PageInfoMessageEntity(
    var total: Long? = 0L,
    var list: MutableList<MessageInfoEntity> = mutableListOf()
)
