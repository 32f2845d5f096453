/*
 * Bridges ClickableSpan to OnTextViewClickListener, sending taps and every draw-state update to
 * the listener. Because super is not called, the default link colour and underline are left
 * entirely to setStyle.
 */
package com.obbero.zijingcommentary.ui.account.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ProtocolClickSpan(private val listener: OnTextViewClickListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.clickTextView()      //将TextView点击事件回调到接口
    }

    override fun updateDrawState(ds: TextPaint) {
        listener.setStyle(ds)         //根据自定义形式设置TextView
    }

}
