/*
 * Gives SmartRefreshLayout a header that is this vertical LinearLayout itself. Its callbacks are
 * empty, its finish delay is zero and horizontal drag is off, so a subclass overrides only the
 * callbacks it needs. LottieAnimHeader, for example, overrides just onStateChanged and onFinish.
 */
package com.teltavia.basecomponent.view.reyclerview.refreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * Base of the app's SmartRefreshLayout headers: a vertical LinearLayout that is its own header
 * view, with do-nothing defaults that the headers override.
 */
abstract class BaseSmartRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    init {
        orientation = VERTICAL
    }

    override fun getView(): View = this

    /**
     * Translate makes the header move together with the content as the user pulls, rather than
     * stay fixed behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    /**
     * The returned number is how many milliseconds the layout waits after a refresh ends before it
     * retracts the header; zero retracts at once.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    /**
     * Returning false means onHorizontalDrag is not expected to be needed.
     */
    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}
}
