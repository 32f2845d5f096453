/*
 * Sets a first password for an account that has none, verified by an SMS code sent to the
 * telephone passed in the intent. init reads the telephone and country code, and the two click
 * handlers build parameter maps for the presenter. The presenter answers through
 * sendTelephoneCode, which starts a resend countdown on the send button, and modifyPassword, which
 * returns RESULT_OK and closes.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.mvp.mine.presenter.SetAccountPasswordPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.SetAccountPasswordView;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @Describe: 账户设置密码
 */

public class SetAccountPasswordActivity extends BaseMvpActivity<SetAccountPasswordView, SetAccountPasswordPresenter>
    implements SetAccountPasswordView {

  private EditText etNewPassword;
  private EditText etNewPasswordAgain;
  private EditText etSmsCode;
  private TextView tvSendSms;

  private SmsCountDownTimerUtils timerUtils;

  private String telephone;
  private String countryCode;

  @Override
  protected SetAccountPasswordPresenter createPresenter() {
    return new SetAccountPasswordPresenter(this);
  }

  @Override
  protected void init() {
    // Both extras are required; without either one the screen closes at once.
    if (getIntent().hasExtra("intent_key_telephone") && getIntent().hasExtra("intent_key_country_code")) {
      telephone = getIntent().getStringExtra("intent_key_telephone");
      countryCode = getIntent().getStringExtra("intent_key_country_code");
    } else {
      onBackPressed();
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_mine_set_account_password;
  }

  @Override
  protected void initWidget() {
    etNewPassword = (EditText) findViewById(R.id.set_account_password_new);
    etNewPasswordAgain = (EditText) findViewById(R.id.set_account_password_again);
    etSmsCode = (EditText) findViewById(R.id.set_account_sms_code);
    tvSendSms = (TextView) findViewById(R.id.set_account_send_code);

    findViewById(R.id.set_account_password_confirm).setOnClickListener(view -> confirmPassword());
    tvSendSms.setOnClickListener(view -> sendSmsCode());
  }

  private void sendSmsCode() {
    Map<String, Object> params = new HashMap<>();
    params.put("appId", "1521");
    params.put("countryCodeEnum", countryCode);
    // The smsCodeEnum value tags the code for first-time password setup; the same appId goes with
    // the set-password request.
    params.put("smsCodeEnum", "FIRSTSETPASSWORD");      //首次设置密码
    params.put("telephone", telephone);

    getPresenter().sendTelephoneCode(params);
  }

  private void confirmPassword() {
    String newPassword = getEtValve(etNewPassword);
    String newPasswordAgain = getEtValve(etNewPasswordAgain);
    String smsCode = getEtValve(etSmsCode);

    // Checks run in order and stop at the first failure with a toast; e.g. an empty repeat field
    // gives the repeat prompt even when the code is also empty.
    if (isEmpty(newPassword)) {
      showToast(getString(R.string.input_new_password));
    } else if (isEmpty(newPasswordAgain)) {
      showToast(getString(R.string.input_new_password_again));
    } else if (!TextUtils.equals(newPassword, newPasswordAgain)) {
      showToast(getString(R.string.inconsistent_password));
    } else if (isEmpty(smsCode)) {
      showToast(getString(R.string.input_verify_code));
    } else {
      Map<String, Object> params = new HashMap<>();
      params.put("appId", "1521");
      params.put("countryCodeEnum", countryCode);
      // The repeat field is sent; at this point it equals the first field.
      params.put("password", newPasswordAgain);
      params.put("smsCode", smsCode);
      params.put("telephone", telephone);

      getPresenter().modifyPassword(params);
    }
  }

  @Override
  public void sendTelephoneCode(ResponseBody response) {
    // Any running countdown is cancelled before a new one starts, so only one timer drives the
    // send button label.
    if (timerUtils != null) {
      timerUtils.cancel();
      timerUtils = null;
    }
    timerUtils = new SmsCountDownTimerUtils(tvSendSms);
    timerUtils.start();
  }

  @Override
  public void modifyPassword(ResponseBody response) {
    showToast(getString(R.string.set_password_success));
    // RESULT_OK lets ModifyUserInfoActivity mark the password as set.
    setResult(RESULT_OK);
    onBackPressed();
  }

  @Override
  protected void onDestroy() {
    // Stops the countdown so it does not keep updating the label after the screen is gone.
    if (timerUtils != null) {
      timerUtils.cancel();
      timerUtils = null;
    }
    super.onDestroy();
  }
}
