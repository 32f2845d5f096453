/*
 * Binds news items into image slides showing a cover, online date and title, and opens the item in
 * the web view screen when a slide is tapped.
 */
package com.teltavia.newscomponent.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.base.BaseRcAdapter
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.webcomponent.extension.startWebActivity

class ImageSlideItemAdapter(data: MutableList<NewsEntity>) :
    BaseRcAdapter<NewsEntity, BaseViewHolder>(R.layout.news_item_image_slide, data) {

    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        holder.getViewOrNull<ImageView>(R.id.ivCover)?.let { ivCover ->
            val images = item.images?.split(",") ?: emptyList()
            if (images.isNotEmpty()) {
                ivCover.load(images.first()) {
                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default2x1
                }
            } else {
                ivCover.load(com.teltavia.basecomponent.R.drawable.icon_default2x1)
            }
        }

        holder.getViewOrNull<TextView>(R.id.tvDate)?.let { tvDate ->
            tvDate.text = item.onlineDate ?: ""
        }

        holder.getViewOrNull<TextView>(R.id.tvTitle)?.let { tvTitle ->
            tvTitle.text = item.title ?: ""
        }

        // Default web view parameters are passed, with no options set in the builder block.
        holder.itemView.setOnClickListener { view ->
            view.startWebActivity(item, WebViewIntentParam.of { })
        }
    }

}
