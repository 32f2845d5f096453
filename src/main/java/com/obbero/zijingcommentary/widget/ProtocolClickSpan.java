/*
 * A clickable text span that passes both its click and its draw style to one listener, so the
 * caller sets the action and the look of the linked text.
 */
package com.obbero.zijingcommentary.widget;

import androidx.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obbero.zijingcommentary.ui.mine.listener.OnTextViewClickListener;

// 点击span时的点击监听并设置样式
public class ProtocolClickSpan extends ClickableSpan {

    private final OnTextViewClickListener listener;

    public ProtocolClickSpan(@NonNull OnTextViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.clickTextView();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Styling is left fully to the listener, which gets the paint used to draw this span.
        listener.setStyle(ds);
    }
}
