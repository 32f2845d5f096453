/*
 * When a global font name is configured, applies the global typeface with the current style (0 if
 * none) and drops extra font padding.
 */
package com.teltavia.basecomponent.extension

import android.widget.TextView
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.util.view.XHLUITypefaceManager

fun TextView.setupGlobalFont(){
    if(Configs.globalFontName.length>0){
        setTypeface(XHLUITypefaceManager.getGlobalTypeface(),typeface?.style?:0)
        includeFontPadding = false
    }
}
