/*
 * Renders a ranked hot-search list. Positions 0 to 2 get their own index image, background and hot
 * label, and later rows show a plain 1-based rank number. Each item's newsData may arrive as a
 * JSON string or as an object. It is normalized through Gson into a NormalNewsEntity, which
 * supplies the HTML title and the tap target handed to NewsJumpUtils.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.util.toNewsEntity
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.util.NewsJumpUtils

class HotSearchAdapter(layoutResId: Int = R.layout.adapter_home_item_search_new_hot,
                       entityList: MutableList<NewsSupportEntity> = mutableListOf()) :
    BaseQuickAdapter<NewsSupportEntity,BaseViewHolder>(layoutResId,entityList) {

    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {

        // Views are looked up nullable, so a layout lacking one of these ids just skips that part.
        val number = holder.getViewOrNull<TextView>(R.id.search_new_hot_item_number)
        val index = holder.getViewOrNull<ImageView>(R.id.search_new_hot_item_index)
        val indexBg = holder.getViewOrNull<ImageView>(R.id.search_new_hot_item_index_bg)
        val hot = holder.getViewOrNull<TextView>(R.id.search_new_hot_item_right_hot)
        val title = holder.getViewOrNull<TextView>(R.id.search_new_hot_item_title)

        // Every branch sets the visibility of all four rank views, because a recycled holder may
        // carry the state of a different rank.
        when (holder.bindingAdapterPosition) {
            0 -> {
                indexBg?.show()
                indexBg?.setImageResource(R.mipmap.ic_search_hot_top_1_bg)
                index?.show()
                index?.setImageResource(R.mipmap.ic_search_hot_top_1)
                number?.disappear()
                hot?.show()}
            1 -> {
                indexBg?.show()
                indexBg?.setImageResource(R.mipmap.ic_search_hot_top_2_bg)
                index?.show()
                index?.setImageResource(R.mipmap.ic_search_hot_top_2)
                number?.disappear()
                hot?.show()
            }
            2 -> {
                indexBg?.show()
                indexBg?.setImageResource(R.mipmap.ic_search_hot_top_3_bg)
                index?.show()
                index?.setImageResource(R.mipmap.ic_search_hot_top_3)
                number?.disappear()
                hot?.show()
            }
            else -> {
                indexBg?.disappear()
                index?.disappear()
                hot?.disappear()
                number?.show()
                // Adds 1 to the 0-based position, so position 3 displays "4".
                number?.text = (holder.bindingAdapterPosition + 1).toString()
            }
        }

        // The title and click listener are cleared first, so a row whose data is not an object, or
        // fails to parse, doesn't keep a recycled row's title or jump target.
        title?.text = ""
        holder.itemView.setOnClickListener(null)
        // A non-string payload is serialized back to JSON and a string is parsed as-is, so both
        // shapes end up as the same entity type.
        if(item.dataIsObject()) item.newsData?.let { data ->
            val convertNews = GsonUtils.fromJson(if(data !is String) GsonUtils.toJson(data) else data,NormalNewsEntity::class.java)

            convertNews?.let { news ->
                title?.text = Html.fromHtml(news.title.alternative(""))

                holder.itemView.setOnClickListener {
                    // The parsed news is converted to the entity type the jump helper takes before
                    // navigating.
                    NewsJumpUtils.jumpToTargePage(news.toNewsEntity())
                }
            }
        }
    }
}
