/*
 * Lays out shortcut buttons in equal-width cells that share the screen width, each showing a name
 * and an icon and passing its entry to an optional click callback.
 */
package com.teltavia.newscomponent.adapter.shangyou

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.MultifunctionalInfo
import com.teltavia.basecomponent.extension.dip2px
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.getScreenSize
import com.teltavia.newscomponent.R

class NewsTabPagerItemPagerAdapter(
    layoutResId: Int = R.layout.adapter_item_news_tab_pager_item_pager,
    list: MutableList<MultifunctionalInfo> = mutableListOf()
) : BaseQuickAdapter<MultifunctionalInfo, BaseViewHolder>(layoutResId, list) {

    /**
     * The owner assigns this; while it is null, clicks do nothing.
     */
    var itemClickFun: ((MultifunctionalInfo) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: MultifunctionalInfo) {
        (holder.getViewOrNull<View>(R.id.llSub) as? LinearLayoutCompat)?.apply {
            this.layoutParams = this.layoutParams.apply {
                // Width is (screen width - 36dp) / itemCount, so 1080px at density 3 with four
                // items gives (1080 - 108) / 4 = 243px; zero items divide by 1.
                width = ((getScreenSize().widthPixels - 36f.dip2px()) / (itemCount.takeIf { it != 0 } ?: 1)).toInt()
            }
        }

        (holder.getViewOrNull<View>(R.id.tvTitle) as? TextView)?.apply {
            this.text = item.buttonName
        }

        (holder.getViewOrNull<View>(R.id.ivSub) as? ImageView)?.apply {
            this.load(item.buttonUrl)
        }

        // The listener is set again on every bind so that a recycled view reports its current
        // entry, not the one it held before.
        holder.itemView.setOnClickListener {
            itemClickFun?.invoke(item)
        }
    }

}
