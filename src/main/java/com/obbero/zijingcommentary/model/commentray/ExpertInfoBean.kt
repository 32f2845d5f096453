/*
 * Holds one expert's profile, follow count and follow flag, plus their editorials, reusing the
 * column's nested editorial type.
 */
package com.obbero.zijingcommentary.model.commentray

data class ExpertInfoBean(
    var focusNum: Int,
    val headImg: String,
    val id: Int,
    val intro: String,
    var isFocus: Int,
    val name: String,
    val shareUrl: String,
    val editorialBeanList: List<FamousColumnBean.EditorialBean>
)
