/*
 * Returning true marks every touch as consumed, so the seek bar never receives drag events.
 */
package com.teltavia.videocomponent.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * 禁止拖动进度条时使用：吃掉进度条上的所有触摸
 */
class SeekBarTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
