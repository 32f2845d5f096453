/*
 * First step of changing the phone number: the user proves identity with either an SMS code sent
 * to the current number or the account password, and switches between the two with a pair of menu
 * tabs. The caller supplies the number, its display form and a country code. On next step,
 * checkOriginalInfo sends the chosen proof. When the presenter confirms it,
 * ModifyTelePhoneChangeActivity starts with request code 2, and a RESULT_OK from it is passed on
 * to this screen's caller before closing. validateModeCode records the active tab and decides
 * which field is checked.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.Intent;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.mvp.mine.presenter.ModifyTelePhoneValidatePresenter;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneValidateView;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 修改手机号码-验证
 */
public class ModifyTelePhoneValidateActivity extends BaseMvpActivity<ModifyTelePhoneValidateView, ModifyTelePhoneValidatePresenter>
        implements ModifyTelePhoneValidateView, View.OnClickListener {

    private TextView tvSmsVerify, tvPasswordVerify, tvCurrentTelephone, tvSendSmsCode;
    private LinearLayout smsLayout, passwordLayout;
    private EditText etSmsCode, etPassword;
    private ImageView ivShowPassword;
    /**
     * validateModeCode is true for SMS verification and false for password verification; only
     * updateMenuView sets it.
     */
    private boolean validateModeCode, isShowPassword = false;
    /**
     * Tab text colours, resolved once in init.
     */
    @ColorInt
    private int menuNormalColor, menuFocusedColor;
    private SmsCountDownTimerUtils timerUtils;
    /**
     * telephone and countryCode go into the SMS request; encryptTelephone is only displayed and
     * passed on to the next screen.
     */
    private String encryptTelephone, telephone, countryCode;

    @Override
    protected ModifyTelePhoneValidatePresenter createPresenter() {
        return new ModifyTelePhoneValidatePresenter(this);
    }

    @Override
    protected void init() {
        // All three extras are read only when every one of them is present.
        if (getIntent().hasExtra("intent_key_telephone") &&
                getIntent().hasExtra("intent_key_encrypt_telephone") &&
                getIntent().hasExtra("intent_key_country_code")) {
            telephone = getIntent().getStringExtra("intent_key_telephone");
            encryptTelephone = getIntent().getStringExtra("intent_key_encrypt_telephone");
            countryCode = getIntent().getStringExtra("intent_key_country_code");
        } else {
            onBackPressed();
        }
        menuFocusedColor = getResources().getColor(R.color.c477bff);
        menuNormalColor = getResources().getColor(R.color.c99);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_modify_telephone_validate;
    }

    @Override
    protected void initWidget() {
        tvSmsVerify = findViewById(R.id.modify_telephone_menu_sms_verify);
        tvPasswordVerify = findViewById(R.id.modify_telephone_menu_password_verify);
        smsLayout = findViewById(R.id.modify_telephone_verify_layout);
        passwordLayout = findViewById(R.id.modify_telephone_password_layout);

        etSmsCode = findViewById(R.id.modify_telephone_code);
        etPassword = findViewById(R.id.modify_telephone_password);
        ivShowPassword = findViewById(R.id.modify_telephone_password_show);
        tvCurrentTelephone = findViewById(R.id.modify_telephone_current_telephone);
        tvSendSmsCode = findViewById(R.id.modify_telephone_send_sms);

        tvSmsVerify.setOnClickListener(this);
        tvPasswordVerify.setOnClickListener(this);
        ivShowPassword.setOnClickListener(this);
        findViewById(R.id.modify_telephone_next_step).setOnClickListener(this);
        tvSendSmsCode.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tvCurrentTelephone.setText(encryptTelephone);
        // performClick on the SMS tab goes through onClick, which makes SMS the default mode and
        // opens the keyboard on the code field.
        tvSmsVerify.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modify_telephone_menu_sms_verify) {
            updateMenuView(true);
        } else if (v.getId() == R.id.modify_telephone_menu_password_verify) {
            updateMenuView(false);
        } else if (v.getId() == R.id.modify_telephone_password_show) {
            if (isShowPassword) {
                isShowPassword = false;
                ivShowPassword.setImageResource(R.mipmap.ic_login_password_show);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isShowPassword = true;
                ivShowPassword.setImageResource(R.mipmap.ic_login_password_hide);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Moves the cursor to the end after the input type changes, then hides the keyboard.
            etPassword.setSelection(getEtValve(etPassword).length());
            KeyboardUtils.hideSoftInput(etPassword);
        } else if (v.getId() == R.id.modify_telephone_next_step) {
            checkOriginalInfo();
        } else if (v.getId() == R.id.modify_telephone_send_sms) {
            sendSmsCode();
        }
    }

    /**
     * validateMode true selects SMS. The active tab is disabled so tapping it again does nothing,
     * and it gets the focused colour. Its layout is shown, the other is hidden, and the keyboard
     * opens on the matching field. For example, updateMenuView(false) disables the password tab,
     * enables the SMS tab and shows passwordLayout.
     */
    private void updateMenuView(boolean validateMode) {
        validateModeCode = validateMode;
        tvSmsVerify.setEnabled(!validateMode);
        tvPasswordVerify.setEnabled(validateMode);
        tvSmsVerify.setTextColor(validateModeCode ? menuFocusedColor : menuNormalColor);
        tvPasswordVerify.setTextColor(validateModeCode ? menuNormalColor : menuFocusedColor);
        smsLayout.setVisibility(validateMode ? View.VISIBLE : View.GONE);
        passwordLayout.setVisibility(validateMode ? View.GONE : View.VISIBLE);
        if (validateMode) {
            KeyboardUtils.showSoftInput(etSmsCode);
        } else {
            KeyboardUtils.showSoftInput(etPassword);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before closing so it does not stay over the previous screen.
        KeyboardUtils.hideSoftInput(mContext);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one used when the change screen is started. When that screen
        // reports RESULT_OK, this screen reports RESULT_OK to its own caller and closes, so both
        // steps leave together. Any other result keeps this screen open.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * No input check: the request uses the number and country code from the intent, not a typed
     * value.
     */
    private void sendSmsCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("countryCodeEnum", countryCode);
        map.put("smsCodeEnum", "MODIFY");
        map.put("telephone", telephone);
        getPresenter().sendTelephoneCode(map);
    }

    /**
     * Restarts the countdown the same way as the change screen: the old timer is cancelled, then a
     * new one starts on tvSendSmsCode.
     */
    @Override
    public void sendTelephoneCode(ResponseBody body) {
        showToast(getString(R.string.code_send_success));
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendSmsCode);
        timerUtils.start();
    }

    /**
     * Only the field for the active mode is read. The map carries modifyTelEnum SMS with smsCode,
     * or PASSWORD with password. An empty field shows a toast and sends nothing.
     */
    private void checkOriginalInfo() {
        Map<String, Object> map = new HashMap<>();
        if (validateModeCode) {
            String smsCode = getEtValve(etSmsCode);
            if (isEmpty(smsCode)) {
                showToast(getString(R.string.input_verify_code));
            } else {
                map.put("modifyTelEnum", "SMS");
                map.put("smsCode", smsCode);
                getPresenter().checkOriginalInfo(map);
            }
        } else {
            String password = getEtValve(etPassword);
            if (isEmpty(password)) {
                showToast(getString(R.string.input_password));
            } else {
                map.put("modifyTelEnum", "PASSWORD");
                map.put("password", password);
                getPresenter().checkOriginalInfo(map);
            }
        }
    }

    /**
     * Hides the keyboard and opens the change screen with the display number; its result returns
     * through onActivityResult.
     */
    @Override
    public void checkOriginalInfo(ResponseBody body) {
        KeyboardUtils.hideSoftInput(this);
        Intent intent = new Intent(mContext, ModifyTelePhoneChangeActivity.class);
        intent.putExtra("intent_key_encrypt_telephone", encryptTelephone);
        startActivityForResult(intent, 2);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void requestFailed(int errorCode, String errorInfo) {
        super.requestFailed(errorCode, errorInfo);
    }
}
