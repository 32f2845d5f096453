/*
 * Formats milliseconds as minutes:seconds in UTC, so 65000 gives "01:05"; a full hour or more
 * drops the hours.
 */
package com.teltavia.basecomponent.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.millisToMinutesString(): String {
    val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(Date(this))
}
