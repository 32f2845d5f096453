/*
 * Gives one shared instance whose properties each build a new SimpleDateFormat for a fixed pattern
 * in the China locale. Because every read creates a fresh formatter, callers never share one
 * mutable formatter object.
 */
package com.obbero.zijingcommentary.util

import java.text.SimpleDateFormat
import java.util.Locale

class DateFormatUtils {
    private object SingleLoader {
        val single = DateFormatUtils()
    }

    companion object {
        fun get() = SingleLoader.single
    }

    //一些常用的日期格式
    val YMDFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    val YMFormat
        get() = SimpleDateFormat("yyyy年MM月", Locale.CHINA)

    val YMDHMSFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    val YMDHMFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    val MDHMFormat
        get() = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)


    val MDFormat
        get() = SimpleDateFormat("MM月dd日", Locale.CHINA)

    val MDBarFormat
        get() = SimpleDateFormat("MM-dd", Locale.CHINA)

    /**
     * EEEE prints the full weekday name in this locale.
     */
    val weekFormat
        get() = SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA)
}
