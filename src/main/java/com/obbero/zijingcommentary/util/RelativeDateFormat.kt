/*
 * Turns a publish time into a relative label such as "just now" or "3 days ago", or into a date
 * for older items. formatDate accepts either epoch milliseconds or a date-time string. It passes a
 * parsed Date to format, which picks a bucket from the elapsed milliseconds. Months are counted as
 * 30 days and years as 12 such months, so a year here is 360 days.
 */
package com.obbero.zijingcommentary.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.R
import java.util.Date

class RelativeDateFormat {

    private object SingleLoader {
        val single = RelativeDateFormat()
    }

    companion object {
        fun get() = SingleLoader.single
    }

    /**
     * 一分钟
     */
    private val MINUTE: Long = 60000L

    /**
     * 十分钟
     */
    private val TEN_MINUTE: Long = 10 * MINUTE

    /**
     * 一小时
     */
    private val HOUR: Long = 60 * MINUTE

    /**
     * 一天
     */
    private val DAY: Long = 24 * HOUR

    /**
     * 一月
     */
    private val MONTH: Long = 30 * DAY

    /**
     * 一年
     */
    private val YEAR: Long = 12 * MONTH

    private fun format(context: Context, date: Date): String {
        val result: String
        // The elapsed time is measured against the current clock. A future date gives a negative
        // difference and falls into "just now".
        val diff: Long = Date().time - date.time
        var r: Long = 0
        // Example: 25 minutes is 1,500,000 ms, which is not below TEN_MINUTE but is below HOUR.
        // toMinutes gives 25, and the label is "25" plus the minutes_ago text.
        if (diff < TEN_MINUTE) {
            result = context.getString(R.string.just_now)
        } else if (diff < HOUR) {
            r = toMinutes(diff)
            result =
                (if (r > 0) r else 1).toString() + ActivityUtils.getTopActivity()
                    .getString(R.string.minutes_ago)
        } else if (diff < DAY) {
            // Integer division rounds down. For example, 90 minutes (5,400,000 ms) becomes 1 hour.
            r = toHours(diff)
            result = (if (r > 0) r else 1).toString() + context.getString(R.string.hour_ago)
        } else if (diff < MONTH) {
            r = toDays(diff)
            result = (if (r > 0) r else 1).toString() + context.getString(R.string.day_ago)
        } else if (diff < YEAR) {
            // From 30 days up to 360 days, a month-day date is shown instead of a relative label.
            // Older dates also include the year.
            result = DateFormatUtils.get().MDBarFormat.format(date)
        } else {
            result = DateFormatUtils.get().YMDFormat.format(date)
        }
        return result
    }

    /**
     * 到秒
     */
    private fun toSeconds(date: Long): Long {
        return date / 1000
    }

    /**
     * 到分
     */
    private fun toMinutes(date: Long): Long {
        return toSeconds(date) / 60
    }

    /**
     * 到小时
     */
    private fun toHours(date: Long): Long {
        return toMinutes(date) / 60
    }

    /**
     * 到天
     */
    private fun toDays(date: Long): Long {
        return toHours(date) / 24
    }


    /**
     * An empty input returns an empty string. Text that is neither a number nor parseable as a
     * date-time is returned unchanged.
     */
    fun formatDate(context: Context, publishTime: String): String {
        var date_r: String = ""
        if (TextUtils.isEmpty(publishTime)) {
            date_r = ""
        } else {
            try {
                // Numeric input is treated as epoch milliseconds. Non-numeric text throws
                // NumberFormatException, which moves on to date-string parsing.
                val date = publishTime.toLong()
                date_r = format(context, Date(date))
            } catch (e: NumberFormatException) {

                try {
                    val date =
                        DateFormatUtils.get().YMDHMSFormat.parse(publishTime)!!
                    date_r = format(context, date)
                } catch (e: Exception) {
                    date_r = publishTime
                }
            }
        }
        return date_r
    }
}
