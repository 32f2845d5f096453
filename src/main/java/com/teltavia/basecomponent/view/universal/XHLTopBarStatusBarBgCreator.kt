/*
 * Factory for the plain view that backs the status bar area.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View

/**
 * 状态栏背景
 */
private class XHLTopBarStatusBarBgCreator(private val bar: XHLTopBar) : () -> View {
    /**
     * A fresh id is generated per call.
     */
    override fun invoke() = View(bar.context).apply {
        id = View.generateViewId()
    }
}
