/*
 * Factory for the constraint layout that holds the title views.
 */
package com.teltavia.basecomponent.view.universal

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 标题父容器
 */
private class XHLTopBarTitleContainerCreator(private val bar: XHLTopBar) : () -> ConstraintLayout {
    /**
     * Gets a generated id, so constraints can reference this container by it.
     */
    override fun invoke() = ConstraintLayout(bar.context).apply {
        id = View.generateViewId()
    }
}
