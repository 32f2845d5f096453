/*
 * Static helpers that change an Activity's window: they hide the title, make the status and
 * navigation bars translucent, and lock portrait orientation.
 */
package com.teltavia.qrcomponent.tools

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.Window
import android.view.WindowManager

object BarTools {

    /**
     * 无标题栏
     */
    @JvmStatic
    fun setNoTitle(activity: Activity) {
        // The platform throws if a window feature is requested after the Activity has set its
        // content view, so call this before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * 设置透明的系统通知栏
     *
     * @param activity 当前Activity
     */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    /**
     * 强制竖屏
     */
    @JvmStatic
    fun setPortrait(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
