/*
 * Binds a special-topic list item by parsing NewsSupportEntity object data into a
 * NormalNewsEntity. It fills the cover image, title and synopsis, then defers to
 * NewsBaseNormalProvider, whose hideView is set to GONE for this type. Array data and other item
 * types get only the base binding.
 */
package com.teltavia.newscomponent.rc.provider.shangyou

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsSupportEntity
import com.teltavia.basecomponent.entity.http.NormalNewsEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.rc.provider.cqnews.NewsBaseNormalProvider

/**
 * @Desc 上游新闻配置_特别专题
 */
class NewsSpecialTopicProvider<T> : NewsBaseNormalProvider<T>() {
    //隐藏显示阅读量的view
    override val hideView: Int
        get() = View.GONE

    /**
     * Layout providing imgItem, tvItemTitle and tvItemSubTitle for this item type.
     */
    override var customLayoutRes: Int = R.layout.news_component_rc_item_special_topic

    /**
     * Adapter view type that routes special-topic items to this provider.
     */
    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_SPECIAL_TOPIC_1

    override fun convert(helper: BaseViewHolder, item: T) {
        when (item) {
            is NewsSupportEntity -> {
                when {
                    item.dataIsObject() -> {
                        // newsData is used as-is when it is already a JSON string; otherwise it is
                        // serialized first, so both shapes parse the same way.
                        item.newsData?.let { jsonStr ->
                            val entity = GsonUtils.fromJson(
                                if (jsonStr is String) jsonStr else GsonUtils.toJson(jsonStr),
                                NormalNewsEntity::class.java
                            )
                            if (entity != null) {
                                // Only the first image URL is used; an empty or null list passes
                                // null, so the 4:3 default drawable is shown instead.
                                helper.getViewOrNull<ImageView>(R.id.imgItem)?.load(entity.listImgUrl?.getOrNull(0)) {
                                    noImageModeEnabled = true
                                    placeholder = com.teltavia.basecomponent.R.drawable.icon_default4x3
                                    error = com.teltavia.basecomponent.R.drawable.icon_default4x3
                                }
                                helper.getViewOrNull<TextView>(R.id.tvItemTitle)?.let {
                                    it.text = entity.title
                                }
                                helper.getViewOrNull<TextView>(R.id.tvItemSubTitle)?.let {
                                    it.text = entity.synopsis
                                }

                            }
                        }
                    }
                }
            }
        }
        // The base binding runs last here, unlike in the hot-review provider, so anything it sets
        // on these same views overrides the values above.
        super.convert(helper, item)
    }


}
