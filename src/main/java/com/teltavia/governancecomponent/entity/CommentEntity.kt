package com.teltavia.governancecomponent.entity

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

/**
 * Every field is nullable without a default, so callers must pass all nineteen; counts such as
 * praiseCount stay strings and need parsing before arithmetic.
 */
data class CommentEntity(
    var replyId: String?,//回复ID
    var userId: String?,//用户id
    var userName: String?,//用户姓名
    var headerImg: String?,//用户头像
    var passiveReplyName: String?,//被回复人姓名
    var passiveReplyContent: String?,//被回复人的内容
    var content: String?,//回复内容
    var commentTime: String?,//时间
    var praiseCount: String?,//点赞人数
    var replyCount: String?,//回复的人数
    var sourceId: String?,//帖子ID
    var passiveRelpsyStatus: String?,//审核状态
    var passiveReplyImageUrl: String?,//被回复的图片地址
    var imageUrl: String?,//回复的图片地址
    var ipLocal: String?,//ip地址
    var sourceTitle: String?,//帖子标题
    var sourceType: String?,//类型
    var code: String?,//父级code
    var type: String?//评论的状态 0不可点赞回复 1可点赞回复
) : XHLMultiRcItemEntity()
