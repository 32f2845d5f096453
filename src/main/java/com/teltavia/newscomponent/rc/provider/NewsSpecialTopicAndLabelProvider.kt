/*
 * Binds a special-topic tile with one picture. convert shows the first image of the item's news
 * entity and makes the whole row open the first entry of the item's list. It opens that entry
 * through a NewsNoPicProvider used only for its jump handling.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs

/**
 * Desc: 专题标签
 */
class NewsSpecialTopicAndLabelProvider<T> : NewsItemBlock2rdRequestProvider<T>() {
    /**
     * 设置不同的布局
     */
    override var customLayoutRes = R.layout.news_rc_item_special_topic_pic_layout
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.NARROW_IMG1

    /**
     * Built on the first tap and given this provider's context as it is at that moment.
     */
    private val newsNoPicProvider by lazy {
        NewsNoPicProvider<NewsEntity>().apply {
            context = this@NewsSpecialTopicAndLabelProvider.context
        }
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)

        helper.getViewOrNull<ImageView>(R.id.onePicImg)?.run {
            val newsEntity = NewsComponentConfigs.getNewsEntity(item)
            newsEntity?.let { load(it.imagesArr?.getOrNull(0)) }
        }

        // Assumes every item is a NewsListEntity, so any other T makes this cast throw.
        val list = (item as NewsListEntity<*>).`object`
        helper.itemView.setOnClickListener {
            // Taps do nothing when the list is null, empty, or starts with something other than a
            // NewsEntity.
            if (list?.isNotEmpty() == true && list[0] is NewsEntity) {
                newsNoPicProvider.jumpEvent(-1, list[0] as NewsEntity)
            }
        }

    }
}
