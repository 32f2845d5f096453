/*
 * Releases an InputTextHelper's views when one chosen activity is destroyed. It does this by
 * acting as an app-wide activity lifecycle listener that removes itself afterwards.
 */
package com.teltavia.onekeylogincomponent.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 *  页面销毁时释放输入监听，防止内存泄漏
 */

class TextInputLifecycle(
    var mActivity: Activity,
    var helper: InputTextHelper?
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {

        // Application callbacks fire for every activity in the app, so only the tracked one
        // triggers cleanup.
        if (mActivity == activity) {
            helper?.removeAllViews()
            // Unregistering stops later callbacks. Clearing helper drops the reference, so a
            // repeated call does nothing to it.
            mActivity.application.unregisterActivityLifecycleCallbacks(this)
            helper = null
        }

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

}
