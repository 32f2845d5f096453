/*
 * Immutable holder for one comment on a politics item, with like state and author details.
 */
package com.obbero.zijingcommentary.model.question

data class PoliticsCommentBean(
    val comment: String,
    val createTime: String,
    val id: Int,
    val isLike: Int,
    val likeNum: Int,
    val politicsId: Int,
    val userHeadImg: String,
    val userId: Int,
    val userName: String
)
