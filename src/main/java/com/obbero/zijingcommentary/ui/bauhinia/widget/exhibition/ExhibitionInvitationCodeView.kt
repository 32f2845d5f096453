/*
 * Inflates the invitation code layout and exposes its TextView as code, found in init right after
 * inflation, so callers set the text directly.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.obbero.zijingcommentary.R

/**
 * 展馆-邀请码
 *
 */
class ExhibitionInvitationCodeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    val code: TextView

    init {
        inflate(context, R.layout.widget_bauhinia_exhibition_invitation_code, this)
        code = findViewById(R.id.exhibition_invitation_code)
    }
}
