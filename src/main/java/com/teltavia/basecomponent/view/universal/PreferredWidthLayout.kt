/*
 * Overwrites the layout params' width with the fixed preferredWidth and leaves the height
 * unchanged.
 */
package com.teltavia.basecomponent.view.universal

import android.view.ViewGroup

internal class PreferredWidthLayout(
    private val preferredWidth: Int
) : (ViewGroup.LayoutParams) -> Unit by {
    it.width = preferredWidth
}
