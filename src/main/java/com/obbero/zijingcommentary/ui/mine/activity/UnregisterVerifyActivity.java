/*
 * Runs the account-closing check: it shows the stored user's masked telephone, asks the presenter
 * to send an SMS code, and sends the typed code to the presenter's close request only after the
 * user accepts a confirm dialog. The presenter reports back through sendSms(Object) and
 * unregisterAccount(Object). The first starts the resend countdown on the send button, and the
 * second clears local account data and restarts at the splash screen. The user entity must be
 * loaded in init before initWidget runs, because both initWidget and sendSmsCode read from it.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.AppManager;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.mvp.mine.presenter.UnregisterVerifyPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.UnregisterVerifyView;
import com.obbero.zijingcommentary.ui.SplashActivity;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;

import java.util.HashMap;
import java.util.Map;

public class UnregisterVerifyActivity extends BaseMvpActivity<UnregisterVerifyView, UnregisterVerifyPresenter> implements UnregisterVerifyView, View.OnClickListener {
    private EditText etSmsCode;
    private TextView tvSendSms;
    /**
     * Local user record from the database; it supplies the masked number shown on screen and the
     * country code and telephone sent with the SMS request.
     */
    private UserInfoEntity entity;
    /**
     * Countdown bound to the send button, kept in a field so a later send or onDestroy can cancel
     * it.
     */
    private SmsCountDownTimerUtils timerUtils;

    @Override
    protected UnregisterVerifyPresenter createPresenter() {
        return new UnregisterVerifyPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_unregister_verify;
    }

    @Override
    protected void init() {
        entity = UserInfoDML.getInstance().querySingleFieldEntity();
    }

    @Override
    protected void initWidget() {
        ((TextView) findViewById(R.id.unregister_verify_current_telephone)).setText(entity.getEncryptTelephone());
        etSmsCode = findViewById(R.id.unregister_verify_code);
        tvSendSms = findViewById(R.id.unregister_verify_send_sms);
        tvSendSms.setOnClickListener(this);
        findViewById(R.id.unregister_verify_confirm).setOnClickListener(this);
    }

    private void sendSmsCode() {
        Map<String, Object> map = new HashMap<>();
        // Fixed request values; smsCodeEnum tags the code as one for closing the account.
        map.put("appId", "1521");
        map.put("countryCodeEnum", entity.getCountryCodeEnum());
        map.put("smsCodeEnum", "CLOSE_ACCOUNT");
        map.put("telephone", entity.getTelephone());
        getPresenter().sendSms(map);
    }

    @Override
    public void sendSms(Object o) {
        // Success callback from the presenter. Any running countdown is cancelled first, so two
        // timers never drive the same button at once.
        showToast(getString(R.string.code_send_success));
        if (timerUtils != null){
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendSms);
        timerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from updating the button after the activity has been
        // destroyed.
        if (timerUtils != null){
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    @Override
    public void unregisterAccount(Object o) {
        // Account data is cleared before the splash screen starts, and then the app manager
        // finishes the tracked activities except the splash one.
        AccountUtils.clearData();
        mContext.startActivity(new Intent(mContext, SplashActivity.class));
        AppManager.getAppManager().finishActivityExceptAssign(SplashActivity.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.unregister_verify_send_sms){
            sendSmsCode();
        } else if (v.getId() == R.id.unregister_verify_confirm){
            unregisterAccount();
        }
    }

    private void unregisterAccount() {
        // An empty code stops here with a toast. Otherwise the close request is sent only from the
        // dialog's listener, once the user accepts.
        String smsCode = getEtValve(etSmsCode);
        if (isEmpty(smsCode)) {
            showToast(getString(R.string.input_verify_code));
            return;
        }
        new PublicityDialog(mContext)
                .setContent(getString(R.string.unregister_hint))
                .setListener(() -> getPresenter().unregisterAccount(smsCode))
                .show();
    }
}
