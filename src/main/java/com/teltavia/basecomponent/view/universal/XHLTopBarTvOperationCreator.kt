/*
 * Factory for the right-side text operation button, wired to the bar's operation click handling.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.TextView

/**
 * 右侧的文本操作按钮
 */
private class XHLTopBarTvOperationCreator(private val bar: XHLTopBar) : () -> TextView {
    /**
     * Shares the bar's operation listener method with the image operation button.
     */
    override fun invoke() = TextView(bar.context).apply {
        id = View.generateViewId()
    }.apply { bar.setOperationClickListener(this) }
}
