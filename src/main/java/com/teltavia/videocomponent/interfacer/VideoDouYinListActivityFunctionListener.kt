/*
 * Callbacks for like, share, comment and head taps on a list item, keyed by position.
 */
package com.teltavia.videocomponent.interfacer

import android.view.View

/**
 * 功能描述： 短视频首页列表页面的监听回调
 */
interface VideoDouYinListActivityFunctionListener {
    fun onThumbsUpClick(position: Int, view: View?)
    fun doShareClick(position: Int)
    fun doCommentClick(position: Int)
    fun doHeadClick(position: Int)
}
