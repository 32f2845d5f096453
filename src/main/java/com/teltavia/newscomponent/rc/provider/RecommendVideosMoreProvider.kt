/*
 * Reuses the horizontal topic item binding unchanged, with the RECOMMEND_VIDEO_MORE view type and
 * its own layout.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.newscomponent.R

class RecommendVideosMoreProvider<T>:NewsHorizontalZhuantiItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.RECOMMEND_VIDEO_MORE

    override var customLayoutRes: Int = R.layout.rc_item_recommend_video_more

}
