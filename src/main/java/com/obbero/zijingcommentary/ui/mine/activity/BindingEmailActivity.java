/*
 * Email-binding screen with an email field, a code field and a confirm button. Tapping the
 * countdown view inside the code field starts a 60-second countdown directly, with no request
 * made. The confirm button finishes the activity. The countdown view is captured from the code
 * field's click callback and stopped in onDestroy if it is still running.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.widget.edittext.CountdownTextView;
import com.obbero.zijingcommentary.widget.edittext.EditTextSendCode;

public class BindingEmailActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditTextSendCode etCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private CountdownTextView countdownView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_binding_email;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etCode.setHint(getResources().getString(R.string.enter_code));
    }

    @Override
    public void initListener() {
        etCode.setOnItemClick(this::onCodeClick);
    }

    /**
     * Stores the view from the callback so startCountdown and onDestroy can reach it, and ignores
     * taps while a countdown runs.
     */
    private void onCodeClick(CountdownTextView countdownView) {
        this.countdownView = countdownView;
        if (!this.countdownView.isCounting()) {
            sendCode();
        }
    }

    @OnClick
    public void onViewClicked() {
        // Closing the screen is the only action on confirm; the email and code are not read.
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * countdownView must be set first, and onCodeClick sets it before calling this.
     */
    public void sendCode(){
        startCountdown();
    }

    private void startCountdown() {
        if (!countdownView.isCounting()){
            countdownView.prepareCountdown(60L);
            countdownView.startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is still null if the code field was never tapped.
        if (countdownView != null && countdownView.isCounting()){
            countdownView.stopCountdown();
        }
    }
}
