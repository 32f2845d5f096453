/*
 * Function object returning a new RectF on every call.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.RectF

internal object XHLTabLayoutIndicatorRectFactory : () -> RectF {
    override fun invoke(): RectF {
        return RectF()
    }
}
