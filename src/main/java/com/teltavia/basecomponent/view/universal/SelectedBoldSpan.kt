/*
 * Makes tab text bold when the tab is selected and bold-on-select is enabled.
 */
package com.teltavia.basecomponent.view.universal

import android.text.SpannableString

import com.teltavia.basecomponent.extension.bold

internal class SelectedBoldSpan(
    private val item: XHLTabView.TabEntity
) : (SpannableString) -> Unit by {
    /**
     * The bold span covers offsets 0 until item.text.length.
     */
    if (item.textSelectedBold && item.selected) it.bold(0, item.text.length)
}
