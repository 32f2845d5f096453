/*
 * A question record: id, title, creation time, isReply, plus mutable flags.
 */
package com.obbero.zijingcommentary.model.mine

data class MQuestionBean(
    val id: Int,
    val isReply: Int,
    val qcreateTime: String,
    val title: String,
    var isSelect: Boolean,
    var isEdit: Boolean
)
