/*
 * Checkbox whose check mark is tinted with the base_checkbox_color state list in each of its three
 * constructors.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.extension.colorStateList

/**
 * XHL复选框
 */
class XHLCheckbox : AppCompatCheckBox{

    constructor(context: Context) : super(context) {
        buttonTintList = colorStateList(R.color.base_checkbox_color)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        buttonTintList = colorStateList(R.color.base_checkbox_color)
    }

    /**
     * The tint is set after super, so it replaces any buttonTint given in XML or in the style.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        buttonTintList = colorStateList(R.color.base_checkbox_color)
    }
}
