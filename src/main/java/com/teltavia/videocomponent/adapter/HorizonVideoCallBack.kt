/*
 * Attached per view holder, so an error marks only that holder's player as failed. The super call
 * keeps GSYSampleCallBack's own handling.
 */
package com.teltavia.videocomponent.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * 可以播放横屏视频时给每个条目的播放器设置的回调：播放出错时显示失败界面
 */
class HorizonVideoCallBack(
    private val holder: DouyinAdapter.DouYinViewHolder,
    private val adapter: DouyinAdapter
) : GSYSampleCallBack() {

    override fun onPlayError(url: String?, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        // canPlayHorizenVideo is read when the error occurs, not when the callback is created.
        if (adapter.canPlayHorizenVideo) {
            holder.player?.setUiFailed()
        }
    }
}
