package com.teltavia.basecomponent.view.floatview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view that FloatingView shows over the top Activity's content. Subclasses release what they
 * hold in destory(), called when the view is removed.
 */
open class FloatingMagnetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    open fun destory() {
    }
}
