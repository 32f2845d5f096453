/*
 * Holds one calendar cell's state: date, day text, month membership, selectability, selection,
 * visibility and an integer mark.
 */
package com.teltavia.basecomponent.view.calendar

data class CalendarData(
    var date: String = "",//日期时间可能是完整时间  yyyyMMdd
    var day: String = "",//日期只是天   dd
    var inMonth: Boolean = true,//是否在当月
    var isCanSelect: Boolean = true,
    var isChoose: Boolean = false,
    var isShowDate: Boolean = true,
    var markState: Int = 0
)
