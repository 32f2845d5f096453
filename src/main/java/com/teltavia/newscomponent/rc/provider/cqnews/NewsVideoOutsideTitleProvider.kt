/*
 * Inherits all video binding from NewsVideoProvider and overrides only the layout resource and
 * item view type, so the adapter can route items of this type to a different layout.
 */
package com.teltavia.newscomponent.rc.provider.cqnews

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

/**
 * . 站内站外 - 视频标题外显
 */
class NewsVideoOutsideTitleProvider<T> : NewsVideoProvider<T>() {

    override var customLayoutRes: Int = R.layout.news_component_rc_item_video_outside_title

    override val itemViewType: Int = ProviderItemTypeConfigs.CqnewsComponent.NEWS_VIDEO_OUTSIDE_TITLE
}
