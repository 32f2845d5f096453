/*
 * Binds search-result rows from NewsSupportEntity items. Each item's newsData is turned into a
 * NormalNewsEntity through Gson, and the title, time and row click are filled from it. The top
 * divider is set before any data checks, so every row gets it even when parsing ends the bind
 * early.
 */
package com.obbero.zijingcommentary.ui.home.adapter

import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity

class SearchAdapter(
    layoutResId: Int = R.layout.adapter_search,
    infoList: MutableList<NewsSupportEntity> = arrayListOf(),
    private var onItemClick: ((NormalNewsEntity) -> (Unit))? = null
) :
    BaseQuickAdapter<NewsSupportEntity, BaseViewHolder>(layoutResId, infoList), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {

        //第一条隐藏上面的横线，第二条才显示
        holder.getViewOrNull<FrameLayout>(R.id.search_top_line)?.visibility =
            if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE

        // Items that are not objects stop here; their title, time and click listener are not set
        // in this bind.
        if (!item.dataIsObject()) return
        val newsObj = item.newsData ?: return
        // A String is parsed as JSON directly, while any other object is first serialized back to
        // JSON so Gson can map it onto NormalNewsEntity.
        val newsResponse =
            GsonUtils.fromJson(
                if (newsObj is String) newsObj else GsonUtils.toJson(newsObj),
                NormalNewsEntity::class.java
            ) ?: return

        holder.getViewOrNull<TextView>(R.id.search_title)?.run {
            newsResponse.title?.let {
                // The title is rendered through Html.fromHtml, so markup in it is shown as
                // formatting; a null title leaves the view's text unchanged.
                this.text = Html.fromHtml(it)
            }
        }

        holder.getViewOrNull<TextView>(R.id.search_time)?.run {
            this.text = newsResponse.onlineTimeFormat
        }

        holder.itemView.setOnClickListener {
            // The listener holds this bind's parsed entity, so a click reports the news shown at
            // bind time.
            onItemClick?.invoke(newsResponse)
        }
    }
}
