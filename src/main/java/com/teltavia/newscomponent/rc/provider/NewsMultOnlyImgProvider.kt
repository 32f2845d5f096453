/*
 * Binds a multi-image news row: the item's news list becomes one image string per entry in a
 * nested XHLRecycleview, and tapping an image opens the news entry at the same position. The
 * adapter is created once per view and refilled on every bind.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.RcImgInflateAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.entity.http.NewsListEntity
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview
import com.teltavia.newscomponent.R

class NewsMultOnlyImgProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.MULTI_IMG

    override var customLayoutRes = R.layout.news_mult_only_pic_layout

    /**
     * Item layout for the nested image adapter, read only when that adapter is first created, so a
     * later change does not reach rows already built.
     */
    var picRcItemLayout = com.teltavia.basecomponent.R.layout.rc_img_item_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
        (item as? NewsListEntity<*>)?.let {
            setContentAdapter(helper, it.`object` as? List<NewsEntity>)
        }
    }

    private fun setContentAdapter(helper: BaseViewHolder, news: List<NewsEntity>?) {
        if (news.isNullOrEmpty()) {
            return
        }
        with(helper.getViewOrNull<XHLRecycleview>(R.id.contentRc)) {
            // The adapter is built only once per recycled view; later binds replace its data and click handler.
            if (this@with?.adapter == null) {
                RcImgInflateAdapter(picRcItemLayout).also {
                    this?.adapter = it
                }
            }

            (this?.adapter as RcImgInflateAdapter?)?.let { adapter ->
                adapter.setOnItemClickListener { _, _, position ->
                    if (position < news.size) {
                        NewsJumpUtils.jumpToTargePage(news[position])
                    }
                }
                // Entries without images map to an empty string so positions stay aligned with
                // news: for three entries where the second has none, the list is [first, "",
                // third], and tapping position 1 opens the second entry.
                adapter.setNewInstance(news.map { it.images ?: "" }.toMutableList())
            }
        }
    }
}
