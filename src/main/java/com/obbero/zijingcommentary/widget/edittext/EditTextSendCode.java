/*
 * Combines an input field and a CountdownTextView from one inflated layout, taking the input's
 * hint from XML attributes. Clicks on the countdown view go to the listener set through
 * setOnItemClick, which receives that view so it can prepare and start the countdown itself.
 */
package com.obbero.zijingcommentary.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obbero.zijingcommentary.R;

/**
 * Function:获取验证码输入框
 */

public class EditTextSendCode extends LinearLayout {

    private LinearLayout container;
    private EditText inputField;
    private CountdownTextView countdownView;
    private SendCodeClickListener clickListener;

    public EditTextSendCode(Context context) {
        super(context);
    }

    public EditTextSendCode(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads from the EditTextDeleteView styleable, and only the hint value is kept.
        TypedArray typedarray = context.obtainStyledAttributes(attrs, R.styleable.EditTextDeleteView);
        typedarray.getDrawable(R.styleable.EditTextDeleteView_etDeleteIcon);
        CharSequence hint = typedarray.getText(R.styleable.EditTextDeleteView_etHint);
        typedarray.recycle();

        // With attachToRoot true, inflate returns this layout itself, so container is this view
        // and the children are found inside it. Only this constructor inflates the layout and
        // finds the child views.
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.edittext_send_code_layout, this, true);
        inputField = (EditText) container.findViewById(R.id.editText);
        countdownView = (CountdownTextView) container.findViewById(R.id.tv_get_code);

        inputField.setHint(hint);

        countdownView.setOnClickListener(this::onSendCodeClick);
    }

    private void onSendCodeClick(View v) {
        // setOnItemClick must be called before the first click, because clickListener is used
        // without a null check.
        clickListener.sendCodeClick(countdownView);
    }

    public interface SendCodeClickListener {

        void sendCodeClick(CountdownTextView view);
    }

    public String getText() {
        return inputField.getText().toString();
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setHint(CharSequence hint) {
        inputField.setHint(hint);
    }

    public void setTvGetCode(String getCode) {
        // Sets the text shown now and shown again when a countdown reaches zero.
        countdownView.setmText(getCode);
    }

    public void setOnItemClick(SendCodeClickListener onItemClick) {
        clickListener = onItemClick;
    }

}
