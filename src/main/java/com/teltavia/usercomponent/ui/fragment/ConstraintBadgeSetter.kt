/*
 * Builds a callback that, given a ConstraintSet, ties the badge view's id to the target view's id
 * through four constraint extension calls.
 */
package com.teltavia.usercomponent.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.teltavia.basecomponent.extension.bottomToTop
import com.teltavia.basecomponent.extension.endToEnd
import com.teltavia.basecomponent.extension.startToEnd
import com.teltavia.basecomponent.extension.topToTop
import kotlin.jvm.internal.Ref

/**
 * 约束设置器
 */
private fun buildConstraintSetter(badgeView: Ref.ObjectRef<TextView>, targetView: View): (ConstraintSet) -> Unit = {
    with(it) {
        // The badge is read from the Ref each time the callback runs, not when it is built, so its
        // element must be assigned before the set is applied.
        startToEnd(badgeView.element.id, targetView.id)
        topToTop(badgeView.element.id, targetView.id)
        endToEnd(badgeView.element.id, targetView.id)
        bottomToTop(badgeView.element.id, targetView.id)
    }
}
