/*
 * Declares the title-top item type and its layout. All binding and the second request are left to
 * NewsItemBlock2rdRequestProvider, since convert only calls super.
 */
package com.teltavia.newscomponent.rc.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.rc_provider.NewsItemBlock2rdRequestProvider
import com.teltavia.newscomponent.R

/**
 * @名称: NewsTitleTopProvider
 */
class NewsTitleTopProvider<T> : NewsItemBlock2rdRequestProvider<T>() {

    override var customLayoutRes = R.layout.title_top_layout

    override fun convert(helper: BaseViewHolder, item: T) {
        super.convert(helper, item)
    }

    override val itemViewType = ProviderItemTypeConfigs.NewsComponent.TITLE_TOP

}
