/*
 * Centres a 26dp spinner in a footer at least 50dp high, and sets its visibility from two inputs:
 * the layout's state changes and the no-more-data flag. The flag takes priority: once it is set,
 * onStateChanged no longer touches the spinner, so it stays hidden until setNoMoreData(false)
 * shows it again. The two raw resource ids are kept as public values but are not read here.
 */
package com.teltavia.basecomponent.view.reyclerview.refreshlayout

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.RawRes
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.blankj.utilcode.util.SizeUtils

/**
 * Load-more footer of animation type 0. The raw resources name the pulling-up and loading
 * animations; no animation player is on the class path here, so the footer shows a spinner while
 * loading and hides it once there is no more data.
 */
class LottieAnimFooter(
    context: Context,
    @RawRes val pullingUpRes: Int,
    @RawRes val loadingRes: Int
) : LinearLayout(context), RefreshFooter {

    private val mProgress = ProgressBar(context)
    /**
     * Written only by setNoMoreData and read by onStateChanged to decide whether state changes may
     * show the spinner.
     */
    private var mNoMoreData = false

    init {
        gravity = Gravity.CENTER
        minimumHeight = SizeUtils.dp2px(50f)
        addView(mProgress, LayoutParams(SizeUtils.dp2px(26f), SizeUtils.dp2px(26f)))
    }

    /**
     * Updates the flag and the spinner together, so the spinner is right even before the next
     * state change arrives; returning true tells the layout that the footer handled the
     * no-more-data state.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        mNoMoreData = noMoreData
        mProgress.visibility = if (noMoreData) INVISIBLE else VISIBLE
        return true
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    /**
     * Zero: the layout goes on straight away after loading ends, with no delay.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    /**
     * While more data may come, the spinner is hidden only in state None; any other state, such as
     * pulling, loading or finishing, shows it.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (!mNoMoreData) {
            mProgress.visibility = if (newState == RefreshState.None) INVISIBLE else VISIBLE
        }
    }
}
