/*
 * Factory for the title text view; no listener is attached.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.TextView

/**
 * 标题文字
 */
private class XHLTopBarTvTitleCreator(private val bar: XHLTopBar) : () -> TextView {
    /**
     * Each call returns a new view with a freshly generated id.
     */
    override fun invoke() = TextView(bar.context).apply {
        id = View.generateViewId()
    }
}
