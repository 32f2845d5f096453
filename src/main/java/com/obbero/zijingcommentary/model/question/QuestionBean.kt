/*
 * Immutable holder for one question with its answer, category label, counters and like and collect
 * flags; the comment list field is a plain String, not a list of beans.
 */
package com.obbero.zijingcommentary.model.question

data class QuestionBean(
    val acreateTime: String,
    val answer: String,
    val collectNum: Int,
    val delFlag: Int,
    val id: Int,
    val isCollect: String,
    val isLike: String,
    val isReply: Int,
    val label: String,
    val labelName: String,
    val likeNum: Int,
    val politicsCommentBeanList: String,
    val qcreateTime: String,
    val question: String,
    val readNum: Int,
    val title: String,
    val userId: Int
)
