/*
 * Returns a new, empty RectF on every invocation, never a shared one.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.RectF

internal object RectFInit : () -> RectF by {
    RectF()
}
