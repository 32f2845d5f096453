/*
 * Starts and stops an AutoRollRunnable posted on this RecyclerView 40 ms later. start() first
 * calls stop() when already running, so at most one post from start is pending.
 */
package com.teltavia.newscomponent.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RollingRecyclerView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet) {
    var canRunning = false
    var running = false
    val time = 40L
    val rollRunnable: AutoRollRunnable = AutoRollRunnable(this)

    fun start() {
        if (running)
            stop()
        running = true
        canRunning = true
        this.postDelayed(rollRunnable, time)
    }

    fun stop() {
        running = false
        this.removeCallbacks(rollRunnable)
    }
}
