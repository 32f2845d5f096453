/*
 * Supplies a ConstraintSet step that pins the wrapped image view's start, top, end and bottom to
 * its parent.
 */
package com.teltavia.basecomponent.view.universal

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintSet

import com.teltavia.basecomponent.extension.bottomToParentBottom
import com.teltavia.basecomponent.extension.endToParentEnd
import com.teltavia.basecomponent.extension.startToParentStart
import com.teltavia.basecomponent.extension.topToParentTop

internal class ImageParentConstraints(
    private val view: ImageView
) : (ConstraintSet) -> Unit by {
    /**
     * The id is read on each invocation, so the view's id must already be set when the step runs.
     */
    it.startToParentStart(view.id)
    it.topToParentTop(view.id)
    it.endToParentEnd(view.id)
    it.bottomToParentBottom(view.id)
}
