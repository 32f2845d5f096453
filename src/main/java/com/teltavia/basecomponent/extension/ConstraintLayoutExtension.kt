/*
 * Extension functions that edit a ConstraintLayout through a ConstraintSet and start MotionLayout
 * transitions only when no earlier transition is marked running. The constraint block clones the
 * layout's current constraints, runs the caller's edits, then applies the set back. The edge
 * helpers all delegate to toDirection, which returns the same set so calls can be chained. The two
 * transition helpers share one listener per MotionLayout, kept in the view's tag, and read its
 * running flag to decide whether to start.
 */
package com.teltavia.basecomponent.extension

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.util.android.SimpleMotionTransitionListener

/**
 * 约束布局运算符扩展
 */

/**
 * constraint {
 *    startToStart(R.id.title,0)
 *    startToEnd(R.id.title,0)
 *    endToStart(R.id.title,0)
 *    endToEnd(R.id.title,ConstraintSet.PARENT_ID)
 *    applyTo(constraintLayout)
 * }
 */


fun View.setConstraint(operation: ConstraintSet.() -> Unit) {
    (this as? ConstraintLayout)?.constraint(operation)

}

/**
 * Clone must come before the edits: the set then starts from every constraint the layout already
 * has, so only the connections the block touches change when applyTo writes it back.
 */
fun ConstraintLayout.constraint(operation: ConstraintSet.() -> Unit) {
    val constraint = ConstraintSet()
    constraint.clone(this)
    operation.invoke(constraint)
    constraint.applyTo(this)
}


/**
 * Wraps connect in apply so it returns this same set, which lets edge helpers be chained; margin
 * defaults to 0.
 */
fun ConstraintSet.toDirection(
    viewId: Int,
    fromDirection: Int,
    targetViewId: Int,
    targetDirection: Int,
    margin: Int = 0
) = apply {
    connect(viewId, fromDirection, targetViewId, targetDirection, margin)
}

/**
 * Baseline connections take no margin here, so none is passed.
 */
fun ConstraintSet.baselineToBaseline(viewId: Int, targetViewId: Int) =
    toDirection(viewId, ConstraintSet.BASELINE, targetViewId, ConstraintSet.BASELINE)

fun ConstraintSet.startToStart(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.START, targetViewId, ConstraintSet.START, margin)

fun ConstraintSet.startToEnd(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.START, targetViewId, ConstraintSet.END, margin)

fun ConstraintSet.endToStart(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.END, targetViewId, ConstraintSet.START, margin)

fun ConstraintSet.endToEnd(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.END, targetViewId, ConstraintSet.END, margin)

fun ConstraintSet.topToTop(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.TOP, targetViewId, ConstraintSet.TOP, margin)

fun ConstraintSet.topToBottom(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.TOP, targetViewId, ConstraintSet.BOTTOM, margin)

fun ConstraintSet.bottomToTop(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.BOTTOM, targetViewId, ConstraintSet.TOP, margin)

fun ConstraintSet.bottomToBottom(viewId: Int, targetViewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.BOTTOM, targetViewId, ConstraintSet.BOTTOM, margin)

/**
 * The parent variants use ConstraintSet.PARENT_ID as the target, so only the view id and optional
 * margin are needed.
 */
fun ConstraintSet.startToParentStart(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)

fun ConstraintSet.startToParentEnd(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)

fun ConstraintSet.endToParentEnd(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)

fun ConstraintSet.endToParentStart(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)

fun ConstraintSet.topToParentTop(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)

fun ConstraintSet.topToParentBottom(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)

fun ConstraintSet.bottomToParentBottom(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)

fun ConstraintSet.bottomToParentTop(viewId: Int, margin: Int = 0) =
    toDirection(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin)


/**
 * Anchors the chain's first and last views to the parent's LEFT and RIGHT edges rather than START
 * and END; a null weights array passes no weights, and the style defaults to CHAIN_PACKED.
 */
fun ConstraintSet.horizontalChain(
    viewIds: IntArray,
    weights: FloatArray? = null,
    chainStyle: Int = ConstraintSet.CHAIN_PACKED
) {
    createHorizontalChain(
        ConstraintSet.PARENT_ID,
        ConstraintSet.LEFT,
        ConstraintSet.PARENT_ID,
        ConstraintSet.RIGHT,
        viewIds,
        weights,
        chainStyle
    )
}

/**
 * Same as the horizontal chain, but anchored to the parent's TOP and BOTTOM edges.
 */
fun ConstraintSet.verticalChain(
    viewIds: IntArray,
    weights: FloatArray? = null,
    chainStyle: Int = ConstraintSet.CHAIN_PACKED
) {
    createVerticalChain(
        ConstraintSet.PARENT_ID,
        ConstraintSet.TOP,
        ConstraintSet.PARENT_ID,
        ConstraintSet.BOTTOM,
        viewIds,
        weights,
        chainStyle
    )
}


/**
 * Looks up the listener stored under the motionLayoutTransitionListener tag, so repeated calls
 * reuse one listener instead of registering a new one each time.
 */
fun MotionLayout.addDebouncingTransitionListener(): SimpleMotionTransitionListener {
    var listener = getTag(R.id.motionLayoutTransitionListener) as? SimpleMotionTransitionListener

    // On first use, creates the listener, registers it, and stores it in the tag so later calls
    // find it; a tag holding another type is treated as missing.
    if (listener == null) {
        listener = SimpleMotionTransitionListener()
        addTransitionListener(listener)
        setTag(R.id.motionLayoutTransitionListener, listener)
    }

    return listener
}

/**
 * Starts the transition only when the shared listener's running flag is false.
 */
fun MotionLayout.transitionToStartWithDebouncing(): Boolean {
    val motionLayoutTransitionListener = addDebouncingTransitionListener()
    if (!motionLayoutTransitionListener.running) {
        transitionToStart()
    }
    // The flag is read again after the call, so the result is true only when no transition is
    // marked running at that point.
    return !motionLayoutTransitionListener.running
}

/**
 * Mirrors transitionToStartWithDebouncing, but for the end state.
 */
fun MotionLayout.transitionToEndWithDebouncing(): Boolean {
    val motionLayoutTransitionListener = addDebouncingTransitionListener()
    if (!motionLayoutTransitionListener.running) {
        transitionToEnd()
    }
    return !motionLayoutTransitionListener.running
}
