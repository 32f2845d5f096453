/*
 * Holds one news item's detail record as Gson builds it from JSON, with the comment list and the
 * video length read from JSON keys that differ from their property names.
 */
package com.obbero.zijingcommentary.model.news

import com.google.gson.annotations.SerializedName

/**
 * A payload that names its comments "editorialCommentBeanList" still fills newsCommentBeanList.
 * The video length is read from the key spelled "videoTimeLenght".
 */
data class NewsDetailBean(
    val celebrityHeadImg: String,
    val celebrityId: String,
    val celebrityName: String,
    val contentUrl: String,
    val coverImg: String,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val isCollect: Int,
    val isFocus: String,
    val isLike: Int,
    val label: String,
    val likeNum: Int,
    @SerializedName(value = "newsCommentBeanList", alternate = ["editorialCommentBeanList"])
    val newsCommentBeanList: List<NewsCommentBean>,
    val newsType: Int,
    val promulgator: String,
    val promulgatorName: String,
    val readNum: Int,
    val title: String,
    val commentNum : Int,
    @SerializedName("videoTimeLenght")
    val videoTimeLength : Int,
    val shareUrl: String,
)
