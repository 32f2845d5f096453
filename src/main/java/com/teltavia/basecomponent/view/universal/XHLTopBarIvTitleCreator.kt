/*
 * Factory for the title icon image view; no click handling is attached.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.ImageView

/**
 * 顶部栏的标题图标。
 */
private class XHLTopBarIvTitleCreator(private val bar: XHLTopBar) : () -> ImageView {
    /**
     * Each call produces a new view with a fresh id.
     */
    override fun invoke() = ImageView(bar.context).apply {
        id = View.generateViewId()
    }
}
