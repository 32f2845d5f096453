/*
 * Function object returning a new Paint on every call.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.Paint

internal object XHLTabLayoutIndicatorPaintFactory : () -> Paint {
    override fun invoke(): Paint {
        return Paint()
    }
}
