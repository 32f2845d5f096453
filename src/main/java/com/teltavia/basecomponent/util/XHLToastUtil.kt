/*
 * Shows a toast from anywhere by looking up the top activity and handing it the text or string
 * resource, the length flag and any format arguments through its toast extension.
 */
package com.teltavia.basecomponent.util

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.extension.toast

object XHLToastUtil {

    fun toast(@StringRes resId: Int, isLong: Boolean = false) {
        val activity = ActivityUtils.getTopActivity()
        activity.toast(resId, isLong)
    }

    fun toast(text: CharSequence, isLong: Boolean = false) {
        val activity = ActivityUtils.getTopActivity()
        activity.toast(text, isLong)
    }

    /**
     * A call with only a resource and isLong picks the non-vararg overload above; extra args are
     * spread into the extension for formatting.
     */
    fun toast(@StringRes resId: Int, isLong: Boolean = false, vararg args: Any) {
        val activity = ActivityUtils.getTopActivity()
        activity.toast(resId, isLong, *args)
    }

    fun toast(format: String, isLong: Boolean = false, vararg args: Any) {
        val activity = ActivityUtils.getTopActivity()
        activity.toast(format, isLong, *args)
    }
}
