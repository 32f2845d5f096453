/*
 * Compares timestamps by calendar day, ignoring the time of day. Each Long is turned into a
 * Calendar in the default time zone. The year, month and day are then checked in that order, and
 * the first field that differs decides the result.
 */
package com.teltavia.basecomponent.extension

import java.util.Calendar

// True when this calendar's date is a later day than the other's date
fun Calendar.durationOneDay(other: Calendar): Boolean {
    // Month is checked only when the years are equal, and day only when the months are also equal;
    // identical dates give false.
    if (get(Calendar.YEAR) != other.get(Calendar.YEAR)) {
        return get(Calendar.YEAR) > other.get(Calendar.YEAR)
    }
    if (get(Calendar.MONTH) != other.get(Calendar.MONTH)) {
        return get(Calendar.MONTH) > other.get(Calendar.MONTH)
    }
    return get(Calendar.DAY_OF_MONTH) > other.get(Calendar.DAY_OF_MONTH)
}

fun Long.durationOneDay(other: Long): Boolean {
    return toCalendar().durationOneDay(other.toCalendar())
}

/**
 * True when the current day is later than this timestamp's day, so any time earlier today gives
 * false.
 */
fun Long.durationOneDayFromNow(): Boolean {
    return Calendar.getInstance().durationOneDay(toCalendar())
}

fun Long.toCalendar(): Calendar {
    val calender = Calendar.getInstance()
    calender.timeInMillis = this
    return calender
}
