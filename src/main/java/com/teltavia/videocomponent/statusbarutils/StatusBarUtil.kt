/*
 * Adjusts the hosting activity's window. One method sets or clears only the light-status-bar bit
 * of the decor view's system UI flags, and the other paints the status bar a solid colour.
 */
package com.teltavia.videocomponent.statusbarutils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具：设置状态栏文字深浅色、状态栏颜色
 */
object StatusBarUtil {

    /**
     * 设置状态栏文字为深色（dark = true）或浅色；系统不支持时返回 false
     */
    @JvmStatic
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        // Below API 23 the light-status-bar flag isn't supported, so nothing changes and false is
        // returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val decorView = activity.window.decorView
        var flags = decorView.systemUiVisibility
        // Only that one bit is set or cleared, so every other visibility flag already on the decor
        // view is kept.
        flags = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decorView.systemUiVisibility = flags
        return true
    }

    /**
     * 设置状态栏颜色
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.apply {
            // statusBarColor only shows when the window draws system bar backgrounds and the
            // translucent status flag is off.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = color
        }
    }
}
