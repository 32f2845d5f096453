/*
 * Base MotionLayout listener that tracks whether a transition is in progress and reports each
 * start and completion through an optional callback, so subclasses override only the events they
 * need.
 */
package com.teltavia.basecomponent.util.android

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 *@Description: 便于重载
 */
open class SimpleMotionTransitionListener : MotionLayout.TransitionListener {

    /**
     * Set true on start and false on completion; subclass overrides of those methods must call
     * super to keep it accurate.
     */
    var running = false
        private set
    var runningStateChangedCallback: ((Boolean) -> Unit)? = null

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        running = true
        runningStateChangedCallback?.invoke(true)
    }

    override fun onTransitionChange(
        motionLayout: MotionLayout,
        startId: Int,
        endId: Int,
        progress: Float
    ) {

    }

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        running = false
        runningStateChangedCallback?.invoke(false)
    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {

    }
}
