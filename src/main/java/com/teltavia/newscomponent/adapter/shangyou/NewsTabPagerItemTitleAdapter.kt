/*
 * Shows each entry's title when its payload is an object, converting that payload into
 * NormalNewsEntity by serialising it to JSON and reading it back.
 */
package com.teltavia.newscomponent.adapter.shangyou

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.newscomponent.R

class NewsTabPagerItemTitleAdapter(
    layoutResId: Int = R.layout.adapter_item_news_tab_pager_item_title,
    list: MutableList<NewsSupportEntity>
) : BaseQuickAdapter<NewsSupportEntity, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: NewsSupportEntity) {
        (holder.getViewOrNull<View>(R.id.title) as? TextView)?.apply {
            // For entries that fail this check the title view is left unchanged.
            if (item.dataIsObject()) {
                // The JSON round-trip reshapes the loosely typed newsData into a NormalNewsEntity
                // so its title can be read.
                val data = item.newsData?.toJson().toObject(NormalNewsEntity::class.java)
                text = data.title
            }
        }
    }

}
