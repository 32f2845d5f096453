package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

/**
 * Changes only the view type and the layout of the video provider; all binding comes from
 * NewsVideoItemProvider.
 */
class NewVideoNoTitleProvider<T> : NewsVideoItemProvider<T>() {
    override val itemViewType: Int = ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO
    override var customLayoutRes: Int = R.layout.rc_item_news_video_no_title
}
