/*
 * Gives indicators a View base whose constructors all pass straight through to View, leaving the
 * XHLIndicator callbacks for subclasses to implement. getTextTopPadding returns 0 unless a
 * subclass overrides it, as NumberIndicatorView does.
 */
package com.teltavia.basecomponent.view.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class XHLBaseIndicatorView : View, XHLIndicator {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    internal open fun getTextTopPadding(): Int {
        return 0
    }
}
