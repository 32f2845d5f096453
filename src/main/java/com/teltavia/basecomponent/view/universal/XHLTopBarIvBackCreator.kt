/*
 * Factory for the top bar's back button image view, wiring it to the bar's back click handling.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.ImageView

/**
 * @description 顶部栏的返回按钮。
 */
private class XHLTopBarIvBackCreator(private val bar: XHLTopBar) : () -> ImageView {
    /**
     * Each call builds a new view with a freshly generated id.
     */
    override fun invoke() = ImageView(bar.context).apply {
        id = View.generateViewId()
    }.apply { bar.setBackClickListener(this) }
}
