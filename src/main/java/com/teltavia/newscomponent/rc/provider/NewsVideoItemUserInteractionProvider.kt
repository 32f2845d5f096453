/*
 * Behaves exactly like NewsVideoItemProvider but registers under a separate item view type and
 * inflates a different layout that includes user interaction controls.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

/**
 * 视频
 */
class NewsVideoItemUserInteractionProvider<T> : NewsVideoItemProvider<T>() {

    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_USER_INTERACTION
    override var customLayoutRes: Int = R.layout.rc_item_news_video_with_user_interaction



}
