/*
 * Binds a hot-news row in search results. NewsNoPicProvider fills the row first, then the title is
 * rewritten as a rank number, a space and the headline, with the rank tinted by position.
 */
package com.teltavia.newscomponent.rc.provider

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.util.SpannableStringUtils
import com.teltavia.newscomponent.R

/**
 * Desc: 搜索时-热点新闻模板
 */
class NewsSearchHotNewsRcProvider<T> : NewsNoPicProvider<T>() {
    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.NO_IMG
    override var customLayoutRes = R.layout.news_component_search_hot_news_item_layout

    override fun baseConvert(helper: BaseViewHolder, data: NewsEntity) {
        super.baseConvert(helper, data)
        helper.getView<TextView>(R.id.tvNewsTitle)?.let { tv ->
            val color1 = "#E0311D"
            val color2 = "#FF7200"
            val color3 = "#FEE515"
            val defaultColor = "#666666"

            val num1 = helper.layoutPosition + 1
            // Ranks 1 to 3 get red, orange and yellow, and all later rows get grey; for example,
            // layoutPosition 2 gives "3 title" with the 3 in #FEE515.
            val numTvColor = when (helper.layoutPosition) {
                0 -> color1
                1 -> color2
                2 -> color3
                else -> defaultColor
            }

            val count = " "
            // The colour span covers characters 0 to 1, so for ranks of 10 and up only the first
            // digit is tinted.
            SpannableStringUtils.setBaseStr("$num1$count${data.title}")
                .setTvForegroundColor(Color.parseColor(numTvColor), 0, 1)
                .setSpan(tv)
        }
    }

}
