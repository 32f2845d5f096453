/*
 * Smooth scroller that aligns the target to the top, timing each pixel from a
 * milliseconds-per-inch field scaled by screen density.
 */
package com.teltavia.basecomponent.view.reyclerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class LinearTopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    private var MILLISECONDS_PER_INCH = 0.03f
    private var context: Context?

    init {
        this.context = context
        setScrollSlowly()
    }

    protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        setScrollSlowly()
        // With density 2, init makes the field 0.06, this call scales it to 0.12 and returns 0.06
        // ms per pixel, and each later call scales the field again.
        return MILLISECONDS_PER_INCH / displayMetrics.density
    }

    /**
     * 下面这段代码是用来设置是否延迟到达，以及延迟速度
     */
    private fun setScrollSlowly() {
        val density: Float =
            if (context == null || context!!.resources == null || context!!.resources.displayMetrics == null) 0.1f else context!!.resources.displayMetrics.density
        MILLISECONDS_PER_INCH *= density
    }

    /**
     * Returns the vertical DIRECTION this ScrollView should calculate scroll for a Views
     * that are being snapped.
     */
    protected override fun getVerticalSnapPreference(): Int {
        // -1 is SNAP_TO_START, so the target's top lines up with the list's top.
        return -1
    }
}
