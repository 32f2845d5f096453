package com.obbero.zijingcommentary.picker.code

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * One wheel column of the options picker (include_optionspicker's options1 to options3, under
 * pw_options): a scrolling wheel of texts whose value is the index of the item in the middle.
 */
class WheelView(context: Context, attrs: AttributeSet?) : NumberPicker(context, attrs) {

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    /** Shows items, the first one selected; an empty list shows an empty wheel. */
    fun setItems(items: List<String>) {
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = if (items.isEmpty()) null else items.toTypedArray()
        value = 0
    }

    /** The index of the selected item. */
    val currentItem: Int
        get() = value
}
