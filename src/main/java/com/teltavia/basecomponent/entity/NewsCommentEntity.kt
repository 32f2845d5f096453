/*
 * Wraps the list of comments for a news item. Each CommentEntity is a data class extending
 * XHLMultiRcItemEntity, so it can be used as a multi-type list item. All of its fields are
 * nullable Strings, including the counts.
 */
package com.teltavia.basecomponent.entity

import com.google.gson.annotations.Expose
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity

class NewsCommentEntity(
    var dataList: List<CommentEntity>
) {
    data class CommentEntity(
        var replyId: String?,
        var userId: String?,
        var userName: String?,
        var headerImg: String?,
        var content: String?,
        var ipLocal: String?,
        var commentTime: String?,
        var createTime: String?,
        var place: String?,
        var praise: String?,
        var isPraised: String?,
        var passiveReplyName: String?,
        var passiveReplyContent: String?,
        var praiseCount: String?,
        var replyCount: String?,
        var imageUrl: String?,
        var passiveReplyImageUrl: String?,
        var level: String?,
        var levelImage: String?,
        var passiveRelpsyStatus: String?,
        var listSuffix: String?,
        var detailSuffix: String?,
        @Expose(serialize = false, deserialize = false)
        var sourceType: String?
    ) : XHLMultiRcItemEntity()
}
