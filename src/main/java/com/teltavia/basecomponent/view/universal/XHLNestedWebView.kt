/*
 * Turns the WebView's vertical drags into nested-scroll calls. On each move it first offers the
 * distance to the parent, lets the WebView scroll what is left, then reports what the WebView did
 * not scroll back to the parent. Every NestedScrollingChild method delegates to one
 * NestedScrollingChildHelper. Touch handling works on a copy of each event, shifted by
 * mNestedOffsetY, so the WebView sees coordinates as if the parent had not moved this view during
 * the gesture.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * A WebView that takes part in nested scrolling, so a CoordinatorLayout or NestedScrollView
 * around it scrolls with the page.
 */
open class XHLNestedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), NestedScrollingChild {

    private val mChildHelper = NestedScrollingChildHelper(this)
    /**
     * The Y of the previous event in view coordinates, adjusted for how far the parent has moved
     * this view.
     */
    private var mLastY = 0
    /**
     * Filled by the helper with how far this view moved in the window; index 1 is the vertical
     * part.
     */
    private val mScrollOffset = IntArray(2)
    /**
     * Filled by the helper with how much of the offered distance the parent took; index 1 is the
     * vertical part.
     */
    private val mScrollConsumed = IntArray(2)
    /**
     * The total distance this view has moved in the window during the current gesture; reset to
     * zero on each down.
     */
    private var mNestedOffsetY = 0

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The shifted copy goes to the WebView so the caller's event is left unchanged; the copy
        // is recycled before returning.
        val event = MotionEvent.obtain(ev)
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0
        }
        val eventY = ev.y.toInt()
        event.offsetLocation(0f, mNestedOffsetY.toFloat())
        val result: Boolean
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // A positive value means the finger moved up. For example, mLastY 500 and eventY
                // 470 give deltaY 30; if the parent consumes 10, the WebView is left with 20.
                var deltaY = mLastY - eventY
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1]
                    // The parent moved this view, so the copy is shifted back by the same amount,
                    // keeping the WebView's coordinates steady.
                    event.offsetLocation(0f, -mScrollOffset[1].toFloat())
                    mNestedOffsetY += mScrollOffset[1]
                }
                // Removing the view's own shift makes the next delta measure only the finger's
                // movement.
                mLastY = eventY - mScrollOffset[1]
                val oldY = scrollY
                result = super.onTouchEvent(event)
                // This is what the WebView really scrolled; the rest is handed to the parent. For
                // example, 20 offered and 5 scrolled at the bottom of the page leaves 15 for the
                // parent.
                val scrolledDeltaY = scrollY - oldY
                if (dispatchNestedScroll(0, scrolledDeltaY, 0, deltaY - scrolledDeltaY, mScrollOffset)) {
                    mLastY -= mScrollOffset[1]
                    mNestedOffsetY += mScrollOffset[1]
                }
            }
            MotionEvent.ACTION_DOWN -> {
                mLastY = eventY
                // Starting here lets the parent accept a vertical nested scroll before the first
                // move arrives.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                result = super.onTouchEvent(event)
            }
            else -> {
                result = super.onTouchEvent(event)
                // The nested scroll ends only when the gesture ends; other actions, such as a
                // second pointer going down, pass straight through.
                if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
                    stopNestedScroll()
                }
            }
        }
        event.recycle()
        return result
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled(): Boolean = mChildHelper.isNestedScrollingEnabled

    override fun startNestedScroll(axes: Int): Boolean = mChildHelper.startNestedScroll(axes)

    override fun stopNestedScroll() = mChildHelper.stopNestedScroll()

    override fun hasNestedScrollingParent(): Boolean = mChildHelper.hasNestedScrollingParent()

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean =
        mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean =
        mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean =
        mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean =
        mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
}
