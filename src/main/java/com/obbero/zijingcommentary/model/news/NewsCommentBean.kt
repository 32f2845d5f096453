/*
 * Holds one comment on a news item; its itemType is always 2, so a multi-item adapter gives every
 * comment one layout.
 */
package com.obbero.zijingcommentary.model.news

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NewsCommentBean(
    val comment: String,
    val createTime: String,
    val id: Int,
    var isLike: Int,
    var likeNum: Int,
    val newsId: Int,
    val userHeadImg: String,
    val userId: Int,
    val userName: String
) : MultiItemEntity {
    override val itemType: Int get() {
       return 2
    }
}
