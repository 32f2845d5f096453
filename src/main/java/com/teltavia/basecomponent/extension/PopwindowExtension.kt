/*
 * Builds and shows PopupWindows. popupWindow inflates a layout, wraps it at the given size and
 * lets the caller configure the window before it is returned. showAsDropDownFromScreenBottom works
 * as a toggle. A showing window is dismissed, and the soft keyboard is hidden if it is up. A
 * hidden window is shown below the anchor; if the keyboard is visible, it is hidden first and the
 * show waits 300 ms.
 */
package com.teltavia.basecomponent.extension

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils

/**
 * 弹窗

 * @param layoutResId XML ResId
 * @param width PopupWindow的宽度
 * @param height PopupWindow的高度
 * @param operation 对生成的PopupWindow处理
 *
 * */
fun Context.popupWindow(
    @LayoutRes layoutResId: Int,
    width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    operation: PopupWindow.() -> Unit = {}
): PopupWindow {
    // With no parent, the root's own layout_width and layout_height are not applied, so the window
    // size comes only from width and height.
    val popupView =
        LayoutInflater.from(this)
            .inflate(layoutResId, null)
    val popupWindow = PopupWindow(
        popupView,
        width,
        height
    )
    // Runs before the window is returned, so settings such as the background or focusability are
    // in place before the caller shows it.
    popupWindow.operation()
    return popupWindow
}

fun PopupWindow.showAsDropDownFromScreenBottom(
    view: View,
    xOffset: Int = 0,
    yOffset: Int = 0
) {
    if (isShowing) {
        dismiss()
        if (KeyboardUtils.isSoftInputVisible(topActivity()))
            KeyboardUtils.hideSoftInput(view)
    } else {
        if (KeyboardUtils.isSoftInputVisible(topActivity())) {
            KeyboardUtils.hideSoftInput(view)
            // Handler() binds to the calling thread's looper, so this must run on a thread with
            // one, normally the main thread. The delay lets the keyboard hide take effect before
            // the anchor is measured.
            Handler().postDelayed({
                // Below API 24 the height is left as it was set.
                if (Build.VERSION.SDK_INT >= 24) {
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    // Example: screen height 2000, anchor bottom 500, status bar 60, yOffset 0
                    // gives 2000 - 500 + 60 - 10 - 0 = 1550.
                    val h = view.resources.displayMetrics.heightPixels - rect.bottom + BarUtils.getStatusBarHeight() - 10 - yOffset
                    height = h
                }
                showAsDropDown(view, xOffset, yOffset)
            }, 300)
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                val h = view.resources.displayMetrics.heightPixels - rect.bottom + BarUtils.getStatusBarHeight() - 10 - yOffset
                height = h
            }
            showAsDropDown(view, xOffset, yOffset)
        }
    }
}
