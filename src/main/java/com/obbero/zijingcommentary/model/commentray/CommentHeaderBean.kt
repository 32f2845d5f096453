package com.obbero.zijingcommentary.model.commentray

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obbero.zijingcommentary.model.news.NewsCommentBean

data class CommentHeaderBean(val header: String) : MultiItemEntity {
    // Expand state and children, kept here since BRVAH 3.x has no AbstractExpandableItem.
    var isExpanded = false
    var subItems: MutableList<NewsCommentBean> = mutableListOf()

    /**
     * Type 1 at level 0 is a top-level header that expands into NewsCommentBean children.
     */
    override val itemType: Int get() {
        return 1
    }
    fun getLevel(): Int {
        return 0
    }
}
