/*
 * Screen that starts password recovery by email. It asks the presenter for a verification code,
 * runs a 60-second countdown once the code is sent, and on confirm asks the presenter to check the
 * email and code. Results come back through the RetrievePswView callbacks: getCodeSuccess starts
 * the countdown, and retrievePassWordSuccess opens ResetPswActivity with "email" and "code"
 * extras. The countdown view comes from the code field's click callback, so it stays null until
 * the user first taps it.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.ui.login.contract.ResetPswContract;
import com.obbero.zijingcommentary.ui.login.model.ResetPswModel;
import com.obbero.zijingcommentary.ui.login.presenter.ResetPswPresenter;
import com.obbero.zijingcommentary.widget.edittext.CountdownTextView;
import com.obbero.zijingcommentary.widget.edittext.EditTextSendCode;

public class RetrievePswActivity extends BaseActivity<ResetPswPresenter, ResetPswModel> implements ResetPswContract.RetrievePswView {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_code)
    EditTextSendCode etCode;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private CountdownTextView countdownView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_retrieve_psw;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etCode.setHint(getResources().getString(R.string.enter_code));
        tvErrorMsg.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        etCode.setOnItemClick(this::onCodeClick);
    }

    /**
     * While a countdown is running, taps are ignored, so no second code request can be sent before
     * the 60 seconds end.
     */
    private void onCodeClick(CountdownTextView countdownView) {
        this.countdownView = countdownView;
        if (!this.countdownView.isCounting()) {
            sendCode();
        }
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        String email = etEmail.getText().toString().trim();
        // etCode.getText() already returns a String here, unlike the plain EditText above.
        String code = etCode.getText().trim();
        presenter.retrievePassWord(email, code);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void sendCode() {
        String email = etEmail.getText().toString().trim();
        // "1" is passed unchanged as the second argument of the code request, and the presenter
        // decides what it means.
        presenter.getCode(email, "1");
    }

    /**
     * countdownView must already be set, as onCodeClick does before sendCode; the isCounting check
     * stops a running countdown from being restarted at 60.
     */
    private void startCountdown() {
        if (!countdownView.isCounting()) {
            countdownView.prepareCountdown(60L);
            countdownView.startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers leaving the screen before the code field was ever tapped.
        if (countdownView != null && countdownView.isCounting()) {
            countdownView.stopCountdown();
        }
    }

    @Override
    public void getCodeSuccess() {
        startCountdown();
    }

    @Override
    public void insertUserPassSuccess() {

    }

    @Override
    public void retrievePassWordSuccess() {
        // Both fields are read again at success time, so the values passed on are what the fields
        // hold now, not necessarily what was sent with the request.
        String email = etEmail.getText().toString().trim();
        String code = etCode.getText().trim();
        Intent intent = new Intent(this, ResetPswActivity.class);
        intent.putExtra("email", email);
        intent.putExtra("code", code);
        startActivity(intent);
    }
}
