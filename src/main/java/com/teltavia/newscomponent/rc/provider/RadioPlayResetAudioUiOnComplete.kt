package com.teltavia.newscomponent.rc.provider

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teltavia.newscomponent.R

/**
 * Same body as RadioPlayResetAudioUiOnPause. It also redraws the views with status false.
 */
internal class RadioPlayResetAudioUiOnComplete(private val provider: NewsBaseProvider<*>, private val helper: BaseViewHolder) : () -> Unit {
    override fun invoke() {
        provider.resetAudioUIByStatus(helper.getViewOrNull<TextView>(R.id.radioTv), helper.getViewOrNull<ImageView>(R.id.radioImg), false)
    }
}
