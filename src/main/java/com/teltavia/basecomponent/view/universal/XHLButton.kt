/*
 * Button that applies the global font through setupGlobalFont in each of its three constructors,
 * after the superclass has read any XML attributes. XHLAppCompatViewInflater creates it through
 * the two-argument constructor.
 */
package com.teltavia.basecomponent.view.universal

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.teltavia.basecomponent.extension.setupGlobalFont

/**
 * 按钮
 */
class XHLButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        setupGlobalFont()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupGlobalFont()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupGlobalFont()
    }
}
