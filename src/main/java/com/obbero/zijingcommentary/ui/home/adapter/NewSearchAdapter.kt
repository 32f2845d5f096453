/*
 * Binds search results, with load-more support. It hides the top divider on the first row only.
 * Each object-typed newsData payload is turned into a NormalNewsEntity through Gson, and that
 * entity fills the HTML title and the formatted online time. A tap hands the same parsed entity to
 * onItemClick.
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

class NewSearchAdapter(layoutResId: Int = R.layout.adapter_new_search,
                       infoList: MutableList<NewsSupportEntity> = mutableListOf(),
                       private var onItemClick: ((NormalNewsEntity) -> Unit)? = null
) : BaseQuickAdapter<NewsSupportEntity, BaseViewHolder>(layoutResId, infoList),LoadMoreModule  {

    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {
        // Only position 0 hides the divider line, so the list starts without a separator above its
        // first result.
        holder.getViewOrNull<FrameLayout>(R.id.search_top_line)?.visibility = if(holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE
        // Only object-typed data is bound; other items leave the row's views as they are.
        if (item.dataIsObject()) {
            item.newsData?.let {
                // A non-string payload goes through toJson first, so objects and JSON strings
                // parse the same way.
                GsonUtils.fromJson(if(it !is String) GsonUtils.toJson(it) else it,NormalNewsEntity::class.java)?.also { entity ->
                    holder.getViewOrNull<TextView>(R.id.search_title)?.apply {
                        // A null htmlTitle clears the title text.
                        text = entity.htmlTitle?.let { title ->
                            Html.fromHtml(title)
                        }
                    }
                    holder.getViewOrNull<TextView>(R.id.search_time)?.apply {
                        text = entity.onlineTimeFormat
                    }
                    // The listener captures the parsed entity, so the callback gets the news
                    // object rather than a position.
                    holder.itemView.setOnClickListener {
                        onItemClick?.invoke(entity)
                    }
                }
            }
        }
    }

}
