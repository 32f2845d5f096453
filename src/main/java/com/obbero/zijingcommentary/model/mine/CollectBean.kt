/*
 * Flat record that combines question-and-answer fields with article-style fields such as title,
 * cover image, content URL and counters, so one type can hold either shape. Only isEdit and
 * isSelect are mutable.
 */
package com.obbero.zijingcommentary.model.mine

/**
 * As a data class, its equals and hashCode include isEdit and isSelect, so changing either one
 * changes how an existing instance compares.
 */
data class CollectBean(
        val acreateTime: String,
        val answer: String,
        val collectNum: Int,
        val isReply: Int,
        val labelName: String,
        val politicsCommentBeanList: String,
        val qcreateTime: String,
        val question: String,
        val userId: Int,
        val celebrityHeadImg: String,
        val celebrityId: String,
        val celebrityName: String,
        val commentNum: String,
        val contentUrl: String,
        val coverImg: String,
        val createTime: String,
        val delFlag: Int,
        val editorialCommentBeanList: String,
        val id: Int,
        val intro: String,
        val isCollect: String,
        val isFocus: String,
        val isLike: String,
        val label: String,
        val likeNum: Int,
        val newsType: Int,
        val promulgator: Int,
        val promulgatorName: String,
        val readNum: Int,
        val title: String,
        val videoTimeLenght: Int,
        var isEdit: Boolean,
        var isSelect: Boolean
)
