/*
 * Works around a blank area at the bottom of an immersive status bar screen when the soft keyboard
 * opens, by resizing the content view by hand. fix() creates an instance that holds the activity
 * weakly and calls startToFix. startToFix takes the first child of android.R.id.content, adds a
 * global layout listener, and caches that child's layout params and the status bar height. On each
 * layout pass, if the visible window height has changed, the child's height is set to the visible
 * area, adjusted by the status bar on KitKat and later, or restored to the height recorded on the
 * first pass.
 */
package com.teltavia.basecomponent.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.blankj.utilcode.util.BarUtils

import java.lang.ref.WeakReference

// Android沉浸式状态栏在软键盘弹出时，底部出现黑色的区域
class ImmersedKeyboardIssueFix private constructor(activity: Activity) {
    /**
     * This is the first child of the content frame. It is assigned in startToFix, and every other
     * method reads it.
     */
    private lateinit var mChildOfContent: View

    //View的高度
    private var usableHeightPrevious = 0
    /**
     * This is a FrameLayout.LayoutParams because the child's parent was cast to FrameLayout.
     * Changing its height only takes effect after requestLayout.
     */
    private lateinit var frameLayoutParams: FrameLayout.LayoutParams
    private var statusBarHeight = 0
    private val mActivityRef: WeakReference<Activity>
    /**
     * This holds the child's height from the first layout pass and is restored whenever the
     * keyboard is judged closed.
     */
    private var contentHeight = 0
    /**
     * Example: root height 2000 and visible height 1200 give a difference of 800, which is more
     * than 500, so the keyboard counts as open and the height becomes 1200 plus the status bar
     * height (for example 60, giving 1260). A visible height of 1900 gives a difference of 100, so
     * contentHeight is restored.
     */
    private fun possiblyResizeChildOfContent() {
        //获取当前界面可视部分的高度
        val usableHeightNow: Int = computeUsableHeight()
        // The requestLayout below triggers another layout pass. This check stops that pass from
        // resizing again, because the height has not changed by then.
        if (usableHeightNow != usableHeightPrevious) {
            //获取屏幕的高度
            val usableHeightSansKeyboard: Int = mChildOfContent.rootView.height
            // The new height is stored before any branch runs, so the same height is never handled
            // twice.
            usableHeightPrevious = usableHeightNow
            //计算实际高度
            val heightDifference: Int = usableHeightSansKeyboard - usableHeightNow
            //判断高度差是否大于屏幕的1/4,来确定键盘是否弹出
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                // 4.4以上的系统在软键盘弹出时处理方式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4以上让底部高度等于键盘高度,上下两块高度一样,不存在上方顶部的状态栏弹出键盘后全屏的问题
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + statusBarHeight
                } else {
                    // 4.4以下让底部高度等于键盘高度,上下两块高度一样,不存在上方顶部的状态栏弹出键盘后全屏的问题
                    // 小于4.4的Android版本,虚拟按键还是会在的,和contentFrameLayout的高度一样,不需要考虑底部还有个状态栏的高度,就不用加上状态栏的高度了
                    frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
                }
            } else {
                // 让底部高度等于内容部分的高度,上下两块高度一样
                frameLayoutParams.height = contentHeight
            }
            // 重绘layout,重新布局
            mChildOfContent.requestLayout()
        }
    }

    //获取到的确实布局的高度
    private fun computeUsableHeight(): Int {
        //在 KITKAT（Android 4.4）及更高版本中，状态栏背景以半透明色显示，以使得下面的内容仍然可见。
        // 如果你同时使用了 android:fitsSystemWindows，系统会自动调整你的内容来适配状态栏。
        // 如果你使用了 android:windowTranslucentStatus，则不会调整
        val r = Rect()
        //获取一个区域的在窗口可见区域的一个矩形点位
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        //减去状态栏高度
        return r.bottom - r.top
    }

    private fun startToFix() {
        // If the activity has already been reclaimed, no listener is registered and nothing is
        // fixed.
        val activity = mActivityRef.get() ?: return
        // This cast throws if the content view is not a FrameLayout, and getChildAt(0) assumes the
        // content view has at least one child.
        val content = activity.findViewById<View?>(android.R.id.content) as FrameLayout
        // 获取content部分的FrameLayout
        mChildOfContent = content.getChildAt(0)
        // 设置View树监听器,当其中的布局发生变化时，会调用ViewTreeObserver.OnGlobalLayoutListener()里的onGlobalLayout()方法
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            // 获取到content部分的高度
            if (isfirst) {
                // The first pass records the height before any resizing. If the keyboard is
                // already open at that moment, the reduced height is what gets restored later.
                contentHeight = mChildOfContent.height
                isfirst = false
            }
            // This runs on every global layout pass of the child, for as long as the view tree
            // observer holds the listener.
            possiblyResizeChildOfContent()
        })
        //获取activity中根布局的layoutParams,是用于设置该View父容器的参数值
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
        // 获取状态栏高度
        statusBarHeight = BarUtils.getStatusBarHeight()
    }

    /**
     * This property is initialized in the constructor along with the others, so it is already true
     * when startToFix runs.
     */
    private var isfirst = true

    init {
        mActivityRef = WeakReference(activity)
    }

    /**
     * This member extension can only be called where an instance is in scope. It does not reuse
     * that instance, because fix builds a new one.
     */
    fun Activity.fixImmersedKeyboardIssue() {
        fix(this)
    }

    companion object {
        // 保存activity 解决界面因为软键盘弹出被遮挡住问题
        @JvmStatic
        fun fix(activity: Activity) {
            // The instance is not stored; the registered listener keeps it reachable. Calling fix
            // twice on the same activity adds a second listener.
            ImmersedKeyboardIssueFix(activity).startToFix()
        }
    }

}
