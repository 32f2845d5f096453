/*
 * Factory for the close text button, wired to the bar's close click handling.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.TextView

/**
 * 关闭按钮
 */
private class XHLTopBarTvCloseCreator(private val bar: XHLTopBar) : () -> TextView {
    /**
     * The id is set before the bar registers its listener.
     */
    override fun invoke() = TextView(bar.context).apply {
        id = View.generateViewId()
    }.apply { bar.setCloseClickListener(this) }
}
