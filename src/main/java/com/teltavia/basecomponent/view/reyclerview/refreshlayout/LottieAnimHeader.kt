package com.teltavia.basecomponent.view.reyclerview.refreshlayout

import android.content.Context
import android.view.Gravity
import android.widget.ProgressBar
import androidx.annotation.RawRes
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.blankj.utilcode.util.SizeUtils

/**
 * Refresh header of animation type 0. The three raw resources name the pulling, loading and
 * complete animations; no animation player is on the class path here, so the header shows a
 * spinner while pulling and refreshing.
 */
class LottieAnimHeader(
    context: Context,
    @RawRes val pullingDownRes: Int,
    @RawRes val loadingRes: Int,
    @RawRes val completeRes: Int
) : BaseSmartRefreshHeader(context) {

    private val mProgress = ProgressBar(context)

    init {
        gravity = Gravity.CENTER
        minimumHeight = SizeUtils.dp2px(60f)
        addView(mProgress, LayoutParams(SizeUtils.dp2px(30f), SizeUtils.dp2px(30f)))
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        mProgress.visibility = if (newState == RefreshState.None || newState == RefreshState.RefreshFinish) INVISIBLE else VISIBLE
    }

    /** Keeps the finished state shown briefly before the header retracts. */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 300
}
