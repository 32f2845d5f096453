package com.teltavia.newscomponent.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.newscomponent.R

/**
 * The cards of the sideways-scrolling hot list (NewsHorizontalScrollProvider) when it does not
 * roll by itself: a picture with the title under it, or inside it with isInsideTitle, or no
 * title with onlyImage. A card opens its news; itemWidth/itemHeight, when given, size the picture.
 */
class NewsHorizontalScrollAdapter(
    var headImgUrl: String?,
    val moreClick: () -> Unit,
    private val onlyImage: Boolean = false,
    private val itemWidth: Int? = null,
    private val itemHeight: Int? = null,
    private val isInsideTitle: Boolean = false,
    private val showPlayBtn: Boolean = false,
) : BaseQuickAdapter<NormalNewsEntity, BaseViewHolder>(R.layout.adapter_item_horizontal_scroll) {

    /** The id sent by the follow request of DoFollowOrNotCallback: the first card's. */
    val id: String
        get() = data.firstOrNull()?.id.orEmpty()

    override fun convert(holder: BaseViewHolder, item: NormalNewsEntity) {
        holder.getViewOrNull<ImageView>(R.id.ivImg)?.run {
            if (itemWidth != null || itemHeight != null) {
                layoutParams = layoutParams.apply {
                    itemWidth?.let { width = it }
                    itemHeight?.let { height = it }
                }
            }
            load(item.listImgUrl?.getOrNull(0)) {
                this.noImageModeEnabled = true
                this.placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                this.error = com.teltavia.basecomponent.R.drawable.icon_default4x3
            }
        }
        val title = item.title.orEmpty()
        holder.getViewOrNull<TextView>(R.id.tvNewsTitle)?.run {
            text = title
            visibility = if (onlyImage || isInsideTitle) View.GONE else View.VISIBLE
        }
        holder.getViewOrNull<TextView>(R.id.tvNewsTitle2)?.run {
            text = title
            visibility = if (!onlyImage && isInsideTitle) View.VISIBLE else View.GONE
        }
        holder.getViewOrNull<ImageView>(R.id.ivPlayer)?.visibility =
            if (showPlayBtn) View.VISIBLE else View.GONE
        holder.getViewOrNull<TextView>(R.id.tvinfoLabel)?.run {
            val label = item.infoLabels.orEmpty()
            text = label
            visibility = if (label.isEmpty() || onlyImage) View.GONE else View.VISIBLE
        }
        holder.getViewOrNull<TextView>(R.id.tvItemImgNumber)?.run {
            val imgCount = item.contentImgCount
            if (imgCount.isNullOrEmpty() || TextUtils.equals("0", imgCount)) {
                visibility = View.GONE
            } else {
                text = imgCount + "图"
                visibility = View.VISIBLE
            }
        }
        holder.itemView.setOnClickListener {
            // The card is a NormalNewsEntity; the jump takes the NewsEntity made from the same
            // JSON, flagged as an HLX news.
            val entity = item.toJson().toObject(NewsEntity::class.java)
            entity?.hlxNews = "1"
            NewsJumpUtils.jumpToTargePage(entity)
        }
    }
}
