/*
 * Screen that binds an email address in two steps. sendEmailCode checks the address and asks the
 * presenter to mail a verification code. On success, a countdown is started on the send button.
 * bindEmail checks the address and code again and posts them to the presenter as newEmail and
 * code. A successful bind returns RESULT_OK to the caller and closes the screen, and onDestroy
 * cancels any running countdown.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.mvp.mine.presenter.BindEmailPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.BindEmailView;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class BindEmailActivity extends BaseMvpActivity<BindEmailView, BindEmailPresenter> implements BindEmailView, View.OnClickListener {
    private EditText etEmailCode;
    private EditText etEmailAddress;
    /**
     * Countdown bound to tvSendEmailCode; it is replaced on every successful send and cancelled on
     * destroy.
     */
    private SmsCountDownTimerUtils timerUtils;
    private TextView tvSendEmailCode;

    @Override
    protected BindEmailPresenter createPresenter() {
        return new BindEmailPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_bind_email;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initWidget() {
        etEmailAddress = findViewById(R.id.bind_email_address);
        etEmailCode = findViewById(R.id.bind_email_code);
        tvSendEmailCode = findViewById(R.id.bind_email_send_code);
        tvSendEmailCode.setOnClickListener(this);
        findViewById(R.id.bind_email_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bind_email_send_code) {
            sendEmailCode();
        } else if (view.getId() == R.id.bind_email_confirm) {
            bindEmail();
        }
    }

    /**
     * 发送邮箱验证码
     */
    private void sendEmailCode() {
        // An empty address and a malformed address get different toasts; the request is sent only
        // when RegexUtils accepts the address as an email.
        String emailAddress = getEtValve(etEmailAddress);
        if (isEmpty(emailAddress)) {
            showToast(getString(R.string.input_email));
        } else {
            if (RegexUtils.isEmail(emailAddress)) {
                getPresenter().sendEmailCode(emailAddress);
            } else {
                showToast(getString(R.string.input_email_format_error));
            }
        }
    }

    @Override
    public void sendEmailCode(ResponseBody responseBody) {
        showToast(getString(R.string.mail_code_send_success));
        // Cancels any earlier countdown before creating a new one, so two timers never drive the
        // same button.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendEmailCode);
        timerUtils.start();
    }

    /**
     * Checks in order: address present, address well-formed, code present; the first failure shows
     * its toast and stops.
     */
    private void bindEmail() {
        String emailAddress = getEtValve(etEmailAddress);
        String emailCode = getEtValve(etEmailCode);
        if (isEmpty(emailAddress)) {
            showToast(getString(R.string.input_email));
        } else if (!RegexUtils.isEmail(emailAddress)) {
            showToast(getString(R.string.input_email_format_error));
        } else if (isEmpty(emailCode)) {
            showToast(getString(R.string.input_verify_code));
        } else {
            // Keys newEmail and code form the request body the presenter receives.
            Map<String, Object> request = new HashMap<>();
            request.put("newEmail", emailAddress);
            request.put("code", emailCode);
            getPresenter().bindEmail(request);
        }
    }

    @Override
    public void bindEmail(ResponseBody responseBody) {
        showToast(getString(R.string.mail_bind_success));
        // The result is set before going back, so the caller sees RESULT_OK when this screen
        // finishes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void requestFailed(int statusCode, String message) {
        // Only delegates to the base class, with no screen-specific recovery.
        super.requestFailed(statusCode, message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down so it no longer updates
        // tvSendEmailCode.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }
}
