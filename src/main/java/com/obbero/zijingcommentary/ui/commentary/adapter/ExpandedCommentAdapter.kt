/*
 * Shows comments grouped under titled headers that the user can open and close. Each header row
 * holds its own comments in subItems. Expanding inserts those comments into the adapter's data
 * right after the header, and collapsing removes them again. isExpanded on each header stops the
 * same comments from being inserted or removed twice, and the praise count view is registered for
 * child clicks.
 */
package com.obbero.zijingcommentary.ui.commentary.adapter

import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.model.commentray.CommentHeaderBean
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.util.ImageLoader

class ExpandedCommentAdapter(list: MutableList<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        bindItem(helper, item)
    }

    init {
        addItemType(TYPE_HEADER, R.layout.rv_item_comment_title)
        addItemType(TYPE_CONTENT, R.layout.rv_item_video_comment)
        addChildClickViewIds(R.id.tv_praise_count)
    }

    // BRVAH 3.x has no expandable items in this adapter type, so the 2.x expand, collapse and
    // expandAll live here. Positions count the header views, as in 2.x.
    fun expand(position: Int, animate: Boolean = true) {
        // The position is an adapter position, and subtracting headerLayoutCount gives the data
        // index. With one header view and position 3, the bean is data[2], its comments go in from
        // index 3, and the insert is reported from adapter position 4.
        val bean = data.getOrNull(position - headerLayoutCount) as? CommentHeaderBean ?: return
        if (bean.isExpanded) return
        bean.isExpanded = true
        data.addAll(position - headerLayoutCount + 1, bean.subItems)
        if (animate) notifyItemRangeInserted(position + 1, bean.subItems.size) else notifyDataSetChanged()
    }

    fun collapse(position: Int, animate: Boolean = true) {
        val bean = data.getOrNull(position - headerLayoutCount) as? CommentHeaderBean ?: return
        if (!bean.isExpanded) return
        bean.isExpanded = false
        // Removes each sub item by equality wherever it sits in data and counts the successes; the
        // removal notice assumes they were directly below the header.
        val removed = bean.subItems.count { data.remove(it) }
        if (animate) notifyItemRangeRemoved(position + 1, removed) else notifyDataSetChanged()
    }

    fun expandAll() {
        // Runs from the last index down so that comments inserted after a header don't shift the
        // indices still to be visited; animate is off, so the whole list is refreshed after each
        // header.
        for (i in data.size - 1 downTo 0) expand(i + headerLayoutCount, false)
    }

    protected fun bindItem(helper: BaseViewHolder, item: MultiItemEntity){
        when (helper.itemViewType) {
            TYPE_HEADER -> {
                item as CommentHeaderBean
                helper.setText(R.id.tv_title, item.header)
                // The position is read at click time, because items above this row may have been
                // inserted or removed since it was bound.
                helper.itemView.setOnClickListener {
                    val pos = helper.adapterPosition
                    if (item.isExpanded) {
                        collapse(pos)
                    } else {
                        expand(pos)
                    }
                }
            }
            TYPE_CONTENT -> {
                item as NewsCommentBean
                val praiseView: View = helper.getView(R.id.tv_praise_count)
                // Set on every bind, to true or false, so a recycled row never keeps the previous
                // comment's liked state.
                praiseView.isSelected = item.isLike == 1
                ImageLoader.loadHeadImage(helper.getView(R.id.iv_head), item.userHeadImg)

                helper.setText(R.id.tv_username, item.userName)
                helper.setText(R.id.tv_time, item.createTime)
                helper.setText(R.id.tv_praise_count, item.likeNum.toString())
                helper.setText(R.id.tv_content, item.comment)
            }
        }
    }

    companion object {
        private const val TYPE_HEADER: Int = 1

        private const val TYPE_CONTENT: Int = 2
    }
}
