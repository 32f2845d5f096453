package com.teltavia.calendarviewcomponent

import java.io.Serializable

/**
 * A day of CalendarView: year, month (1-12) and day; all 0 when no day is meant.
 */
class Calendar : Serializable {
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    override fun equals(other: Any?): Boolean =
        other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 100 + month) * 100 + day

    /** "yyyyMMdd", the key setSchemeDate's map uses for the day. */
    override fun toString(): String = String.format("%d%02d%02d", year, month, day)

    internal fun toInt(): Int = hashCode()

    companion object {
        internal fun of(year: Int, month: Int, day: Int) = Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }
}
