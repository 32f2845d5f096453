/*
 * Serializable record of one comment: its author, its text, the reply it answers, counters, images
 * and location. Counts and flags are strings that callers must parse.
 */
package com.teltavia.basecomponent.entity.component

import java.io.Serializable

class CommentsDatasInfo : Serializable {
    /**
     * The getter turns a stored null into an empty string, and userId, userName and
     * passiveReplyImageUrl do the same.
     */
    var replyId: String? = ""
        get() = field ?: ""
    var userId: String? = ""
        get() = field ?: ""
    var userName: String? = ""
        get() = field ?: ""
    var sourceId: String? = ""
    var sourceType: String? = ""
    var headerImg: String? = ""
    var content: String? = ""
    var passiveReplyUserId: String? = ""
    var passiveReplyName: String? = ""
    var passiveReplyContent: String? = ""
    /**
     * This is the only string field here that defaults to null rather than empty.
     */
    var circleLavelName: String? = null// 圈层名称
    var passiveReplyId: String? = ""

    var passiveReplsyStatus: String? = ""

    var passiveReplyImageUrl: String? = ""
        get() = field ?: ""

    var commentTime: String? = "" // 评论时间
    var place: String? = ""
    var isPraised: String? = "" // 是否点过赞
    var praiseCount: String? = "" // 赞数
    var replyCount: String? = "" // 评论数

    var imageUrl: String? = ""
    var level: String? = ""
    var ipLocal: String? = ""

    var communityName: String? = ""

    var accountType: Int? = 0

    var listSuffix: String? = "" // 小图

    var detailSuffix: String? = "" // 大图
}
