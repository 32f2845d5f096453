/*
 * Text view that, when a bold font is configured in Configs, applies FontHelper's bold typeface
 * and drops extra font padding; each constructor repeats this after the superclass has applied
 * attributes and styles.
 */
package com.teltavia.basecomponent.view.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teltavia.basecomponent.config.Configs

class BoldTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        if(Configs.FONT_BOLD.isNotEmpty()){
            // Keeps the style set by attributes, or NORMAL if there is none. The typeface is read
            // once here, so the view keeps whatever FontHelper held at construction.
            setTypeface(FontHelper.get().bold, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if(Configs.FONT_BOLD.isNotEmpty()){
            setTypeface(FontHelper.get().bold, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if(Configs.FONT_BOLD.isNotEmpty()){
            setTypeface(FontHelper.get().bold, typeface?.style?:Typeface.NORMAL)
            includeFontPadding = false
        }
    }
}
