/*
 * Draws one month as a seven-column grid of day numbers, with Sunday in the first column and rows
 * of rowHeight, and turns taps into day picks. Days are compared through Calendar.toInt, a
 * yyyymmdd number, so range checks are plain integer comparisons. A day is usable when it lies in
 * the min–max range and the intercept listener does not block it. Taps on days that fail either
 * test go to onCalendarOutOfRange or onCalendarInterceptClick instead of changing the pick.
 * Showing another month requests a new layout, because the row count, and with it the height,
 * depends on the month.
 */
package com.teltavia.calendarviewcomponent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A month grid (Sunday first) for picking a day. Days outside the range set by setRange, and
 * days the OnCalendarInterceptListener blocks, can't be picked; days of setSchemeDate get a dot.
 * scrollToPre/scrollToNext/scrollToCalendar change the month shown and report it through
 * OnMonthChangeListener.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarInterceptListener {
        fun onCalendarIntercept(calendar: Calendar?): Boolean
        fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean)
    }

    /**
     * Read once at construction, so curYear, curMonth and curDay stay fixed for the life of the
     * view.
     */
    private val today = java.util.Calendar.getInstance()
    val curYear: Int get() = today[java.util.Calendar.YEAR]
    val curMonth: Int get() = today[java.util.Calendar.MONTH] + 1
    val curDay: Int get() = today[java.util.Calendar.DAY_OF_MONTH]

    /** The picked day; all 0 until one is picked. */
    var selectedCalendar: Calendar = Calendar()
        private set

    private var showYear = curYear
    private var showMonth = curMonth
    /**
     * Defaults used until setRange is called.
     */
    private var minDay = Calendar.of(1971, 1, 1)
    private var maxDay = Calendar.of(2055, 12, 31)
    /**
     * Keyed by Calendar.toString, the day's eight-digit text; only the keys are read.
     */
    private var schemes: Map<String, Calendar> = emptyMap()

    private var selectListener: OnCalendarSelectListener? = null
    private var monthChangeListener: OnMonthChangeListener? = null
    private var interceptListener: OnCalendarInterceptListener? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
    }
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5322D") }
    private val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics)

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnCalendarInterceptListener(listener: OnCalendarInterceptListener?) {
        interceptListener = listener
        // Redraws because blocked days are drawn in the disabled color.
        invalidate()
    }

    /** Days from minYear-minMonth-minDay to maxYear-maxMonth-maxDay (a day past the month's end means its last day). */
    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        this.minDay = Calendar.of(minYear, minMonth, minDay)
        // Only the end day is clamped; the start day is stored as given.
        this.maxDay = Calendar.of(maxYear, maxMonth, minOf(maxDay, daysOf(maxYear, maxMonth)))
        invalidate()
    }

    fun setSchemeDate(map: Map<String, Calendar>?) {
        schemes = map ?: emptyMap()
        invalidate()
    }

    /** Shows the day's month and picks the day, as a programmatic pick (isClick false). */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        val calendar = Calendar.of(year, month, day)
        // A day out of range is ignored without any callback.
        if (!inRange(calendar)) return
        // The day is picked before its month is reported, and the month is reported even when
        // it is the one shown, so a listener sees the pick with the month.
        selectedCalendar = calendar
        showMonth(year, month, true)
        selectListener?.onCalendarSelect(calendar, false)
        invalidate()
    }

    fun scrollToPre() {
        val (y, m) = if (showMonth == 1) showYear - 1 to 12 else showYear to showMonth - 1
        // Year and month are combined as year*100+month, so month 12 of year Y (Y*100+12) sorts
        // below month 1 of Y+1 ((Y+1)*100+1). Stepping back stops at minDay's month, whichever day
        // in it minDay names.
        if (y * 100 + m >= minDay.year * 100 + minDay.month) showMonth(y, m)
    }

    fun scrollToNext() {
        val (y, m) = if (showMonth == 12) showYear + 1 to 1 else showYear to showMonth + 1
        if (y * 100 + m <= maxDay.year * 100 + maxDay.month) showMonth(y, m)
    }

    private fun showMonth(year: Int, month: Int, always: Boolean = false) {
        val changed = always || year != showYear || month != showMonth
        showYear = year
        showMonth = month
        // A new layout is needed because the grid height depends on the row count.
        requestLayout()
        invalidate()
        // The listener hears only real changes unless always is set.
        if (changed) monthChangeListener?.onMonthChange(year, month)
    }

    private fun daysOf(year: Int, month: Int): Int = java.util.Calendar.getInstance().run {
        // clear() drops the time and other fields first. Months in java.util.Calendar are
        // zero-based, hence month - 1.
        clear()
        set(year, month - 1, 1)
        getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
    }

    /** 0 for a month starting on Sunday. */
    private fun firstWeekday(): Int = java.util.Calendar.getInstance().run {
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives 0 for Sunday through 6 for
        // Saturday.
        clear()
        set(showYear, showMonth - 1, 1)
        get(java.util.Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * The number of cells used, rounded up to whole weeks: a 31-day month starting on Saturday
     * (first 6) needs (6 + 31 + 6) / 7 = 6 rows.
     */
    private fun rows(): Int = (firstWeekday() + daysOf(showYear, showMonth) + 6) / 7

    private fun inRange(calendar: Calendar) = calendar.toInt() in minDay.toInt()..maxDay.toInt()

    /**
     * Without a listener, nothing is blocked.
     */
    private fun blocked(calendar: Calendar) = interceptListener?.onCalendarIntercept(calendar) == true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The width is taken as offered; the height asked for is rows times rowHeight.
        setMeasuredDimension(width, resolveSize((rowHeight * rows()).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 7f
        val first = firstWeekday()
        for (day in 1..daysOf(showYear, showMonth)) {
            // The cell index counted from the first cell of the grid: index % 7 is the column and
            // index / 7 the row.
            val index = first + day - 1
            val cx = cellWidth * (index % 7) + cellWidth / 2
            val top = rowHeight * (index / 7)
            val calendar = Calendar.of(showYear, showMonth, day)
            val usable = inRange(calendar) && !blocked(calendar)
            textPaint.color = when {
                // The picked day uses the same color as the scheme dot and takes precedence over
                // the usable and disabled colors.
                calendar == selectedCalendar -> Color.parseColor("#E5322D")
                usable -> Color.parseColor("#333333")
                else -> Color.parseColor("#CCCCCC")
            }
            // Subtracting half of descent plus ascent centres the glyphs vertically in the row.
            canvas.drawText(day.toString(), cx, top + rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
            if (schemes.containsKey(calendar.toString())) {
                canvas.drawCircle(cx, top + rowHeight - rowHeight / 6, rowHeight / 16, markPaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The column is clamped to 0..6, so a touch at the right edge still maps to the last
            // column.
            val column = (event.x / (width / 7f)).toInt().coerceIn(0, 6)
            val row = (event.y / rowHeight).toInt()
            // Reverses the draw index. With first 3, a tap in row 0, column 3 gives day 1; cells
            // before day 1 or after the last day give numbers outside the month and are ignored.
            val day = row * 7 + column - firstWeekday() + 1
            if (day in 1..daysOf(showYear, showMonth)) {
                onDayClick(Calendar.of(showYear, showMonth, day))
            }
            performClick()
        }
        // Consumes every event so that ACTION_UP reaches this view.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun onDayClick(calendar: Calendar) {
        when {
            !inRange(calendar) -> selectListener?.onCalendarOutOfRange(calendar)
            // Reached only for in-range days, so a day that is both out of range and blocked is
            // reported as out of range.
            blocked(calendar) -> interceptListener?.onCalendarInterceptClick(calendar, true)
            else -> {
                selectedCalendar = calendar
                invalidate()
                selectListener?.onCalendarSelect(calendar, true)
            }
        }
    }
}
