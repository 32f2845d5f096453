/*
 * A message record; its mutable isEdit and isSelect flags also change equals results.
 */
package com.obbero.zijingcommentary.model.mine

data class MessageBean(
    val content: String,
    val createTime: String,
    val id: Int,
    val objectId: String,
    val objectType: String,
    val title: String,
    val type: Int,
    val userId: String,
    var isEdit: Boolean,
    var isSelect: Boolean
)
