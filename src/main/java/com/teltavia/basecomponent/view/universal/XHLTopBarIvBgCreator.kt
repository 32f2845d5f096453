/*
 * Factory for the top bar's background image view, created without listeners.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import android.widget.ImageView

/**
 * 顶部栏的背景图片。
 */
private class XHLTopBarIvBgCreator(private val bar: XHLTopBar) : () -> ImageView {
    /**
     * Each call returns a new view with a newly generated id.
     */
    override fun invoke() = ImageView(bar.context).apply {
        id = View.generateViewId()
    }
}
