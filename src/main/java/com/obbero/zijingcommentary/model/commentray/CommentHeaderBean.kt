package com.obbero.zijingcommentary.model.commentray

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obbero.zijingcommentary.model.news.NewsCommentBean

data class CommentHeaderBean(val header: String) : AbstractExpandableItem<NewsCommentBean>(), MultiItemEntity {
    /**
     * Type 1 at level 0 is a top-level header that expands into NewsCommentBean children.
     */
    override fun getItemType(): Int {
        return 1
    }
    override fun getLevel(): Int {
        return 0
    }
}
