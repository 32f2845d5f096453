/*
 * Callbacks for item, full-screen and "more" taps in a list, keyed by position.
 */
package com.teltavia.videocomponent.interfacer

/**
 * 功能描述： 短视频列表的item的监听
 */
interface VideoListItemClickListener {
    fun itemClickItem(position: Int)
    fun itemFullScreenClick(position: Int)

    fun itemMoreClick(position: Int)
}
