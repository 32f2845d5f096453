/*
 * Callback that makes the given view clickable again; it does nothing when the view is null.
 */
package com.teltavia.circlecomponent.publishpost

import android.view.View

internal class SaveTieziClickEnabler(private val view: View?) : () -> Unit {

    override fun invoke() {
        view?.isClickable = true
    }
}
