/*
 * Text view that, when a medium font is configured in Configs, applies FontHelper's medium
 * typeface and disables extra font padding. Each constructor repeats this after the superclass has
 * applied attributes and styles.
 */
package com.teltavia.basecomponent.view.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teltavia.basecomponent.config.Configs

class MediumTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        if(Configs.FONT_MEDIUM.isNotEmpty()){
            // Keeps the style from attributes, falling back to NORMAL. The typeface is read once,
            // so the fonts must be loaded before this view is built.
            setTypeface(FontHelper.get().medium, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if(Configs.FONT_MEDIUM.isNotEmpty()){
            setTypeface(FontHelper.get().medium, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if(Configs.FONT_MEDIUM.isNotEmpty()){
            setTypeface(FontHelper.get().medium, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }
}
