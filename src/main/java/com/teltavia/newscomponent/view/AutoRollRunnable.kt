package com.teltavia.newscomponent.view

import java.lang.ref.WeakReference

/**
 * One tick of RollingRecyclerView's auto roll: scrolls it a little and posts the next tick while
 * it is running and allowed to run.
 */
class AutoRollRunnable(view: RollingRecyclerView) : Runnable {
    private val reference = WeakReference(view)

    override fun run() {
        val view = reference.get() ?: return
        if (view.running && view.canRunning) {
            view.scrollBy(2, 2)
            view.postDelayed(this, view.time)
        }
    }
}
