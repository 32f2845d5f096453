/*
 * An image view that passes itself to an optional callback on each call to invalidate(), letting
 * outside code react whenever it requests a redraw.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

open class XHLImageView : AppCompatImageView {
    var invalidateCallback: ((ImageView) -> Unit)? = null

    constructor(context: Context) : super(context,null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The callback runs after the platform invalidation.
     */
    override fun invalidate() {
        super.invalidate()
        invalidateCallback?.invoke(this)
    }
}
