package com.teltavia.onekeylogincomponent.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" button of the SMS forms: [start] counts down a minute, showing the seconds left,
 * during which it can't be clicked; then (or on [stop]) it shows its own text again.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private var totalSecond = 60
    private var currentSecond = 0
    private var recordText: CharSequence? = null

    fun setTotalTime(totalTime: Int) {
        totalSecond = totalTime
    }

    fun start() {
        if (currentSecond == 0) {
            recordText = text
        }
        isEnabled = false
        currentSecond = totalSecond
        removeCallbacks(this)
        post(this)
    }

    fun stop() {
        removeCallbacks(this)
        currentSecond = 0
        if (recordText != null) {
            text = recordText
        }
        isEnabled = true
    }

    override fun run() {
        if (currentSecond == 0) {
            stop()
        } else {
            text = "${currentSecond}s"
            currentSecond--
            postDelayed(this, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }
}
