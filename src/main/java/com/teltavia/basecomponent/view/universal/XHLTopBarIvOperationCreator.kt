/*
 * Factory for the top bar's image operation button, registered with the bar's operation click
 * handling.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.ImageView

/**
 * 顶部栏的操作按钮。
 */
private class XHLTopBarIvOperationCreator(private val bar: XHLTopBar) : () -> ImageView {
    /**
     * Registers through the same bar method as the text operation button.
     */
    override fun invoke() = ImageView(bar.context).apply {
        id = View.generateViewId()
    }.apply { bar.setOperationClickListener(this) }
}
