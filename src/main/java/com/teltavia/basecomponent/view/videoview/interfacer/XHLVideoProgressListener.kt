package com.teltavia.basecomponent.view.videoview.interfacer

/**
 * gsyvideoview 播放进度 改变 监听
 */
interface XHLVideoProgressListener {
    /**
     * 播放进度回调
     * @param progress         总进度 %
     * @param secProgress      次进度 %
     * @param currentPosition  当前进度
     * @param duration         总进度
     */
    fun onProgress(progress: Double, secProgress: Int, currentPosition: Int, duration: Int)
}
