/*
 * Registers a one-picture news row variant under its own item view type and layout, binding data
 * exactly as the parent provider does.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.newscomponent.R

class NewsBigPic2Provider <T>: NewsOnePicProvider<T>() {
    /**
     * Must differ from other providers' types so the adapter picks this layout for these items.
     */
    override val itemViewType: Int get() = ProviderItemTypeConfigs.NewsComponent.BIG_IMG_2

    override var customLayoutRes: Int = R.layout.news_rc_item_big_pic_2

    override fun baseConvert(helper: BaseViewHolder, item: NewsEntity) {
        super.baseConvert(helper, item)
    }
}
