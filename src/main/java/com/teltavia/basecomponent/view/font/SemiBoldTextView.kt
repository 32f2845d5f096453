/*
 * Text view that, when a semi-bold font is configured in Configs, applies FontHelper's semi-bold
 * typeface and disables extra font padding. Each constructor repeats this after the superclass has
 * applied attributes and styles.
 */
package com.teltavia.basecomponent.view.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teltavia.basecomponent.config.Configs

class SemiBoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        if(Configs.FONT_SEMI_BOLD.isNotEmpty()){
            // Keeps the style from attributes, or NORMAL. The typeface is taken at construction,
            // so a view created before FontHelper finishes loading keeps that earlier value.
            setTypeface(FontHelper.get().getSemiBod(), typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if(Configs.FONT_SEMI_BOLD.isNotEmpty()){
            setTypeface(FontHelper.get().getSemiBod(), typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if(Configs.FONT_SEMI_BOLD.isNotEmpty()){
            setTypeface(FontHelper.get().getSemiBod(), typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }
}
