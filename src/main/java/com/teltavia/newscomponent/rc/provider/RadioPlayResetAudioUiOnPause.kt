/*
 * Redraws one row's radio text and icon in the not-playing state by handing both views to the
 * provider with status false.
 */
package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.newscomponent.R

/**
 * Same redraw as RadioPlayResetAudioUiTrue, but it passes false as the status.
 */
internal class RadioPlayResetAudioUiOnPause(private val provider: NewsBaseProvider<*>, private val helper: BaseViewHolder) : () -> Unit {
    /**
     * Either lookup returns null when the row has no such view; that null is passed on as it is.
     */
    override fun invoke() {
        provider.resetAudioUIByStatus(helper.getViewOrNull<TextView>(R.id.radioTv), helper.getViewOrNull<ImageView>(R.id.radioImg), false)
    }
}
