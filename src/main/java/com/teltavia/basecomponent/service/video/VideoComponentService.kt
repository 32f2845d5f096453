/*
 * Declares control of a player built from a list of URLs, the View that shows it, an optional
 * floating view, and separate hooks for an embedded web video.
 */
package com.teltavia.basecomponent.service.video

import android.view.View

import com.teltavia.basecomponent.view.floatview.FloatingMagnetView

interface VideoComponentService {
    fun createPlayer(urls: List<String>)
    fun getVideo(): View //获取matchView
    fun play()
    fun pause()
    fun resume()
    fun next()
    fun stop()
    fun destroyPlayer() //销毁播放
    fun getFloatView(): FloatingMagnetView? //获取floatingview

    // 内部web视频初始化
    fun initWebVideo(url: String)
    // 内部web视频外部控制显示/隔离
    fun isShowTV(isShowTV: Boolean?)
}
