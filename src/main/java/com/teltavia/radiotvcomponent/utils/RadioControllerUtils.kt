/*
 * Moves a view with id controller inside a ConstraintLayout between two anchor positions,
 * animating each change with an AutoTransition. initControllerSet must run first: it registers
 * with the hosting activity's lifecycle, wires clicks on hideBg and expandBg, and copies the
 * container's constraints. Until then, doControllerAnim and resetHandlerTime return at once.
 * Passing true to doControllerAnim also starts a 6-second timer that runs it again with false. The
 * held container and the guard flag are shared state; onRelease clears them, and onDestroy calls
 * it only for the activity that owns the container.
 */
package com.teltavia.radiotvcomponent.utils

import android.os.Handler
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.radiotvcomponent.R

object RadioControllerUtils : DefaultLifecycleObserver, View.OnClickListener {
    private var mMainContainer: ConstraintLayout? = null
    /**
     * Filled once by initControllerSet and then edited in place by every animation, so each call
     * builds on the constraints left by the previous one.
     */
    private val mainConstraintSet by lazy { ConstraintSet() }
    private var isInitialed = false
    fun initControllerSet(mMainContainer: ConstraintLayout) {
        val activity = mMainContainer.context.getImplActivity()
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(this)
        }
        this.mMainContainer = mMainContainer
        mMainContainer.apply {
            findViewById<View>(R.id.hideBg).setOnClickListener(this@RadioControllerUtils)
            findViewById<View>(R.id.expandBg).setOnClickListener(this@RadioControllerUtils)
        }
        // Cloning copies the container's current layout, so the later connect and clear calls
        // change that layout instead of starting from an empty set.
        mainConstraintSet.clone(mMainContainer)
        isInitialed = true
    }


    fun doControllerAnim(isShow: Boolean) {
        if (!isInitialed) {
            return
        }
        val transition = AutoTransition().apply {
            duration = 1000
        }
        // This must come before applyTo so the constraint change below is animated over 1000 ms
        // rather than applied instantly.
        TransitionManager.beginDelayedTransition(mMainContainer, transition)
        if (isShow) {
            mainConstraintSet.apply {
                connect(R.id.controller, ConstraintSet.START, R.id.radioController, ConstraintSet.START)
                setMargin(R.id.controller, ConstraintSet.START, SizeUtils.dp2px((1f)))
                // Clearing END leaves controller held only by its start edge; otherwise the END
                // link set by the false branch would still hold it.
                clear(R.id.controller, ConstraintSet.END)
                setVisibility(R.id.expandGroup, View.GONE)
            }
            // Each show restarts the countdown, so the controller stays put for 6 seconds after
            // the most recent show.
            resetHandlerTime()
        } else {
            mainConstraintSet.apply {
                connect(R.id.controller, ConstraintSet.END, R.id.radioController, ConstraintSet.START)
                clear(R.id.controller, ConstraintSet.START)
                setVisibility(R.id.expandGroup, View.VISIBLE)
            }
        }
        mainConstraintSet.applyTo(mMainContainer)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this object.
     */
    private val collaspeHandler = Handler()
    private val collaspeRunnable = Runnable {
        doControllerAnim(false)
    }

    fun resetHandlerTime() {
        if (!isInitialed) {
            return
        }
        collaspeHandler.apply {
            // Dropping pending work first keeps at most one collapse queued.
            removeCallbacksAndMessages(null)
            postDelayed(collaspeRunnable, 6000)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the screen whose container is held releases it; another screen's end leaves it.
        if (mMainContainer?.context?.getImplActivity() === owner) this@RadioControllerUtils.onRelease()
    }

    fun onRelease() {
        if (!isInitialed) {
            return
        }
        // The pending collapse is cancelled so nothing stays queued on the handler after release.
        collaspeHandler.removeCallbacksAndMessages(null)
        mMainContainer = null
        isInitialed = false
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches neither branch.
        val id = v?.id
        when (id) {
            R.id.hideBg -> {
                doControllerAnim(false)
            }
            R.id.expandBg -> {
                doControllerAnim(true)
            }
        }
    }
}
