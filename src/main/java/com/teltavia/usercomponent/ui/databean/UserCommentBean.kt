/*
 * Holds one page of a user's comments: hasNext tells whether another page exists and dataList
 * holds the entries. Each entry is built through its twelve-argument constructor, which sets the
 * reply id, the poster's and the replied-to person's text and images, time, location, status and
 * title.
 */
package com.teltavia.usercomponent.ui.databean

class UserCommentBean {
    class UserCommentList {
        var replyId: Int = 0//文章评论 id
        var userName: String? = null//回复人名称
        var headerImg: String? = null//回复人头像
        var passiveReplyName: String? = null//被回复人名称
        var passiveReplyContent: String? = null//被回复人评论内容
        var content: String? = null//评论内容
        var commentTime: String? = null//回复时间
        var ipLocal: String? = null//回复地址
        var passiveRelpsyStatus: String? = null//s审核状态
        var passiveReplyImageUrl: String? = null//被回复人评论图片
        var imageUrl: String? = null//评论图片
        var sourceTitle: String? = null//评论 标题
        var detailSuffix: String? = null//详情 显示后缀
        var listSuffix: String? = null//List 显示后缀
        var praiseCount = 0 //点赞量
        var replyCount = 0//详情评论数量
        var sourceType: String? = null//判断直播直接进去（不为空即为直播）
        var userId = 0 //当前评论人的
        var sourceId = "0" // 直播和资讯项目主键id

        /**
         * As the only constructor, it leaves no no-argument form; praiseCount, replyCount,
         * sourceType, userId, sourceId, detailSuffix and listSuffix are not parameters and stay at
         * 0, null or "0" until set later.
         */
        constructor(
            replyId: Int,
            userName: String?,
            headerImg: String?,
            passiveReplyName: String?,
            passiveReplyContent: String?,
            content: String?,
            commentTime: String?,
            ipLocal: String?,
            passiveRelpsyStatus: String?,
            passiveReplyImageUrl: String?,
            imageUrl: String?,
            sourceTitle: String?
        ) {
            this.replyId = replyId
            this.userName = userName
            this.headerImg = headerImg
            this.passiveReplyName = passiveReplyName
            this.passiveReplyContent = passiveReplyContent
            this.content = content
            this.commentTime = commentTime
            this.ipLocal = ipLocal
            this.passiveRelpsyStatus = passiveRelpsyStatus
            this.passiveReplyImageUrl = passiveReplyImageUrl
            this.imageUrl = imageUrl
            this.sourceTitle = sourceTitle
        }
    }

    /**
     * hasNext is a string rather than a Boolean, and starts empty instead of null.
     */
    var hasNext: String? = "" //是否还有下一页
    var dataList: List<UserCommentList>? = null //用户评论session
}
