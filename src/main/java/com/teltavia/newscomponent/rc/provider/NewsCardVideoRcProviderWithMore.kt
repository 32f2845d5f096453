package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.newscomponent.R
import com.teltavia.newscomponent.config.NewsComponentConfigs

open class NewsCardVideoRcProviderWithMore<T>(xhlMultiRcItemEntity: XHLMultiRcItemEntity? = null) :
    NewsCardVideoRcProvider<T>(xhlMultiRcItemEntity) {

    /**
     * This differs from the 4385 used by NewsCardVideoRcProviderSPB, so the two register as
     * separate view types.
     */
    private val itemViewType = 4147
    override fun getItemViewType(): Int {
        return itemViewType
    }

    private var customLayoutRes = R.layout.provider_card_video_layout_with_title
    override fun setCustomLayoutRes(customLayoutRes: Int) {
        this.customLayoutRes = customLayoutRes
    }

    /**
     * The layout is looked up from listViewCode on each call, and customLayoutRes is not read
     * here.
     */
    override fun getCustomLayoutRes(): Int {
        return NewsComponentConfigs.getLayoutResByLV(xhlMultiRcItemEntity?.listViewCode)
    }

}
