/*
 * Lists video entries. Each row shows the title, coloured according to its selected flag, and a
 * thumbnail loaded from thumbUrl with a placeholder. A tap on the thumbnail calls onImageClick
 * with the entry. A tap elsewhere on the row calls onItemClick with the entry and its adapter
 * position.
 */
package com.teltavia.newscomponent.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.entity.WzNewsTreeEntity
import com.teltavia.newscomponent.entity.WzNewsTreeEntity.VideoEntity

class WzNewsDrawerListAdapter(dataList: MutableList<VideoEntity>)
    : BaseRcAdapter<VideoEntity, BaseViewHolder>(
    R.layout.item_wz_news_item, dataList
) {

    var onItemClick: ((item: WzNewsTreeEntity.VideoEntity, position: Int) -> Unit)? = null
    var onImageClick: ((item: WzNewsTreeEntity.VideoEntity) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: VideoEntity) {
        holder.getViewOrNull<TextView>(R.id.tvTitle)?.apply {
            text = item.title
            val colorRes = if (item.selected) {
                R.color.news_wz_news_item_title_selected
            } else {
                R.color.news_wz_news_item_title_unselected
            }
            // The colour resource is resolved through topActivity(), not through the row view's
            // own context.
            setTextColor(topActivity().color(colorRes))
        }
        holder.getViewOrNull<ImageView>(R.id.ivThumb)?.apply {
            load(item.thumbUrl) {
                placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
            // The thumbnail has its own click listener, so a tap on it goes to onImageClick and
            // does not reach the row's listener.
            setOnClickListener {
                onImageClick?.invoke(item)
            }
        }
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read when tapped, so it reflects the current data. It is
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound to an item.
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
