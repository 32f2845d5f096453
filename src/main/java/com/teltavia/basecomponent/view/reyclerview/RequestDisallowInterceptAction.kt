/*
 * Given a parent view, it sets whether that parent is barred from intercepting touches, using the
 * nested view's mInterceptTouchEvent and a shared boolean.
 */
package com.teltavia.basecomponent.view.reyclerview

import android.view.MotionEvent
import android.view.ViewParent
import kotlin.jvm.internal.Ref

internal class RequestDisallowInterceptAction(
    private val event: MotionEvent,
    private val view: XHLNestedRecyclerView,
    private val ref: Ref.BooleanRef
) :
    (ViewParent) -> Unit {

    override fun invoke(runWithRef: ViewParent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            runWithRef.requestDisallowInterceptTouchEvent(view.mInterceptTouchEvent)
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            // On a move both must be true; any other action leaves the parent unchanged.
            runWithRef.requestDisallowInterceptTouchEvent(view.mInterceptTouchEvent && ref.element)
        }
    }
}
