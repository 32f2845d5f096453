/*
 * Shows live items with the NewsLiveProvider binding but a narrow layout, registered under its own
 * item type, LIVE_NEWS2.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

//窄版的直播列表
class NewsNarrowLiveProvider<T> : NewsLiveProvider<T>() {

    override var customLayoutRes: Int = R.layout.rc_item_live_narrow

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.LIVE_NEWS2

}
