package com.obbero.zijingcommentary.model.question

/**
 * Title: QuestionDetailBean
 *
 * <p/>
 * Description: 问题详情
 *
 */
data class QuestionDetailBean(val acreateTime: String,
                              val answer: String,
                              val collectNum: Int,
                              val delFlag: Int,
                              val id: Int,
                              var isCollect: Int,
                              var isLike: Int,
                              val isReply: Int,
                              val label: Int,
                              val labelName: String,
                              var likeNum: Int,
                              val politicsCommentBeanList: List<PoliticsCommentBean>,
                              val qcreateTime: String,
                              val question: String,
                              val readNum: Int,
                              val title: String,
                              val userId: Int,
                              var shareUrl: String)
