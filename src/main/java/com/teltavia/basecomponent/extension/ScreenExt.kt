/*
 * Converts between dp and pixels with the system display density, and exposes the system display
 * metrics.
 */
package com.teltavia.basecomponent.extension

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * dp和像素转换
 */
fun Float.dip2px(): Float {
    // Example: 10f at density 3 gives 30.5f; the added half makes a later Int truncation round.
    return (this * Resources.getSystem().displayMetrics.density
            + 0.5f)
}

fun Float.px2dip(): Float {
    return this / Resources.getSystem().displayMetrics.density + 0.5f
}

/**
 * 获取屏幕大小
 */
fun getScreenSize(): DisplayMetrics {
    return Resources.getSystem().displayMetrics
}
