/*
 * Shrinks the activity's root content view to the visible window while a soft keyboard is up, and
 * restores MATCH_PARENT once it goes. assistActivity needs the content view already set, because
 * the constructor takes the first child of the content frame. The global-layout listener then
 * holds the instance, so nothing else has to keep it.
 */
package com.teltavia.circlecomponent.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏/沉浸式页面里 adjustResize 不起作用（Android issue 5497）：软键盘弹出时把内容区的高度
 * 缩到可见区域，收起时还原，输入框就不会被键盘挡住。
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    private val childOfContent: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        childOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val r = Rect()
        childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        // Acting only on a change stops the requestLayout below from starting layout passes over
        // and over.
        if (usableHeightNow != usableHeightPrevious) {
            // With a root 2000 high, a visible height of 1200 leaves 800, which is over 500, so
            // the view shrinks to 1200. A visible height of 1900 leaves only 100 and restores
            // MATCH_PARENT.
            val sansKeyboard = childOfContent.rootView.height
            // 键盘占了四分之一以上的高度才算弹出
            childOfContent.layoutParams.height =
                if (sansKeyboard - usableHeightNow > sansKeyboard / 4) usableHeightNow else FrameLayout.LayoutParams.MATCH_PARENT
            childOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
