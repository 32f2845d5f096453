package com.teltavia.basecomponent.view.videoview.interfacer

/**
 * GSysvideoView 分辨率 改变 监听
 */
interface MyVideoSizeChangeListener {

    /**
     * Called when the playing video's resolution changes.
     */
    fun videoSizeChange()
}
