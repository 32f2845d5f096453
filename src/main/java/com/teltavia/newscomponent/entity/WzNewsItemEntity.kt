/*
 * Binds one child row under a news group in one of two modes, chosen by data.showMore: a lone more
 * button, or a title with a thumbnail. Taps go through three optional callbacks set by the owner.
 * The more and whole-row callbacks also get the row's adapter position; the image callback gets
 * only the entry. A tap on the title triggers the row's own click listener, so it reaches
 * onItemClick too.
 */
package com.teltavia.newscomponent.entity

import android.view.View
import com.baozi.treerecyclerview.base.ViewHolder
import com.baozi.treerecyclerview.item.TreeItem
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R

/**
 * 资讯（按时间线分组的外层）的普通子项的实体（分两种情况：显示更多；显示文字和图片）
 */
class WzNewsItemEntity : TreeItem<WzNewsTreeEntity.VideoEntity>() {

    /**
     * All three callbacks are nullable; while one is unset, its tap does nothing.
     */
    var onMoreClick: ((WzNewsTreeEntity.VideoEntity, Int) -> Unit)? = null
    var onItemClick: ((WzNewsTreeEntity.VideoEntity, Int) -> Unit)? = null
    var onImageClick: ((WzNewsTreeEntity.VideoEntity) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.item_wz_news_item

    override fun onBindViewHolder(viewHolder: ViewHolder) {
        val tvTitle = viewHolder.getTextView(R.id.tvTitle)
        val ivThumb = viewHolder.getImageView(R.id.ivThumb)
        val btnMore = viewHolder.getView(R.id.btnMore)

        if (data.showMore) { // 如果是“更多视频”
            // 隐藏标题和封面
            tvTitle.disappear()
            ivThumb.disappear()

            // 点击“更多视频”
            btnMore.show()
            // The position is read when the tap happens, not at bind time, so it reflects any
            // moves since binding.
            btnMore.setOnClickListener { onMoreClick?.invoke(data, viewHolder.bindingAdapterPosition) }
        } else {
            // 显示标题及其颜色
            tvTitle.show()
            tvTitle.setText(data.title)
            // Selected entries get the selected title colour and all others the unselected one;
            // the colour is reset on every bind.
            tvTitle.setTextColor(topActivity().color(if (data.selected) R.color.news_wz_news_item_title_selected else R.color.news_wz_news_item_title_unselected))

            // 显示并加载封面
            ivThumb.show()
            // A base-component default drawable is shown while the thumbnail loads.
            ivThumb.load(data.thumbUrl) { placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3 }

            btnMore.disappear()

            // 点击封面
            ivThumb.setOnClickListener { onImageClick?.invoke(data) }
            // 点击文字的时候，等同于点击整个item
            tvTitle.setOnClickListener { viewHolder.itemView.callOnClick() }
            // 点击整个item
            viewHolder.itemView.setOnClickListener { onItemClick?.invoke(data, viewHolder.bindingAdapterPosition) }
        }
    }
}
