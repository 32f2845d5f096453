/*
 * Creates a fresh default Paint each time it is invoked.
 */
package com.teltavia.basecomponent.view.universal

import android.graphics.Paint

internal object IndicatorPaintInit : () -> Paint by {
    Paint()
}
