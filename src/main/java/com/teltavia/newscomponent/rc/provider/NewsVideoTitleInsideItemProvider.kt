/*
 * Reuses the parent video row provider under its own view type, with a layout where the title sits
 * over the video. It turns off the collect and praise actions, and it hides the title view while
 * the video plays, showing it again whenever the callback reports that playback is not running.
 */
package com.teltavia.newscomponent.rc.provider

import android.view.View
import com.teltavia.basecomponent.base.XHLMultiRcItemEntity
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.show
import com.teltavia.newscomponent.R

/**
 * 视频列表(标题在内部)
 */
class NewsVideoTitleInsideItemProvider<T> : NewsVideoItemProvider<T>() {
    override val itemViewType: Int
        get() = ProviderItemTypeConfigs.NewsComponent.PLAY_VIDEO_TITLE_INSIDE

    init{
        customLayoutRes = R.layout.rc_item_news_video_can_play_title_inside
        isCanDoCollect = false
        isCanDoPraise = false
        // The title lookup is null-safe, so a layout without newsTitleTv leaves this callback
        // doing nothing.
        playingOrPausing ={ helper,data,isPlaying ->
            if(isPlaying){
                helper.findViewById<View?>(R.id.newsTitleTv)?.disappear()

            }else{
                helper.findViewById<View?>(R.id.newsTitleTv)?.show()
            }
        }
    }
}
