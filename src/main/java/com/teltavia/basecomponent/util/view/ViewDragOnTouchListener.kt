package com.teltavia.basecomponent.util.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.hypot

/**
 * View拖动监听。
 */
class ViewDragOnTouchListener: View.OnTouchListener {
    private var mDownX = 0f
    private var mDownY = 0f
    private var mDownRawX = 0f
    private var mDownRawY = 0f
    private var mDragged = false
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disallows interception on every ancestor, so scrolling containers cannot take
                // over the drag.
                requestDisallowInterceptTouchEvent(v, true)
                mDownX = event.rawX - v.translationX
                mDownY = event.rawY - v.translationY
                mDownRawX = event.rawX
                mDownRawY = event.rawY
                mDragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                // The offset is measured from the down point less the current translation, so each
                // drag continues from where the last one ended. For example, down at rawX 100 with
                // translationX 0 and a move to 130 gives translationX 30.
                v.translationX = event.rawX - mDownX
                v.translationY = event.rawY - mDownY
                // Moving past the touch slop from the down point makes the touch a drag.
                mDragged = mDragged || hypot(event.rawX - mDownRawX, event.rawY - mDownRawY) >
                        ViewConfiguration.get(v.context).scaledTouchSlop
            }

            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(v, false)
                // The touch is consumed, so the click is fired here, on the release of a tap only.
                if (!mDragged) v.performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(v, false)
            }

            else -> return false
        }

        return true
    }

    /**
     * 请求父布局【是否】拦截触屏事件。
     * @param v 被操作的View。
     * @param disallowIntercept 【是否】拦截触屏事件。
     */
    private fun requestDisallowInterceptTouchEvent(v: View, disallowIntercept: Boolean) {
        val parent = v.parent
        if (parent is ViewGroup) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            // Walks up through all ViewGroup ancestors.
            requestDisallowInterceptTouchEvent(parent, disallowIntercept)
        }
    }
}
