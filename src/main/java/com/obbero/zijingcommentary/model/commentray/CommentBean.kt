/*
 * Named comment row that always reports item type 2 to a multi-type list adapter.
 */
package com.obbero.zijingcommentary.model.commentray

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentBean(
        val name: String
):MultiItemEntity{
    override val itemType: Int get() {
        return 2
    }
}
