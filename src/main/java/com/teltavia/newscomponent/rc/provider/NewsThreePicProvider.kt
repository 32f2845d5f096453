/*
 * Binds a news item with a row of pictures. After the base binding, it fills the nested
 * RecyclerView with the item's image list, padded to three entries. A tap on any picture triggers
 * the same jump as the whole item.
 */
package com.teltavia.newscomponent.rc.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.adapter.RcImgInflateAdapter
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.getXHLPosition
import com.teltavia.newscomponent.R

/**
 * 新闻 有三张图片布局
 */
open class NewsThreePicProvider<T> : NewsBaseProvider<T>() {

    override var customLayoutRes = R.layout.news_rc_item_three_pic

    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.NEWS_MULTI_IMG

    /**
     * Read only when the nested adapter is first created, so a later change does not reach item
     * views already bound.
     */
    var picRcItemLayout = com.teltavia.basecomponent.R.layout.rc_img_item_layout
    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
        helper.getViewOrNull<RecyclerView>(R.id.multPicRc)?.apply {
            if (adapter == null) {
                adapter = RcImgInflateAdapter(picRcItemLayout)
            }
            (adapter as RcImgInflateAdapter).apply {
                // Set again on every bind so that a recycled view jumps with this bind's item, not
                // a previous one.
                setOnItemClickListener { adapter, view, position ->
                    jumpEvent(helper.getXHLPosition(this@NewsThreePicProvider), item)
                }
                val images = item.imagesArr?.toMutableList()
                val imgSize = images?.size ?: 0
                // Pads but never trims: two images gain one empty string, five stay five, and a
                // null imagesArr passes null to the adapter.
                if ((images?.size ?: 0) < 3) {
                    repeat(3 - imgSize) {
                        images?.add("")
                    }
                }
                this.setNewInstance(images)
            }
        }

    }
}
