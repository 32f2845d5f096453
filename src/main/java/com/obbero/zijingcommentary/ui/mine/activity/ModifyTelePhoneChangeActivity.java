/*
 * Second step of changing the phone number: shows the current number passed in by the caller, lets
 * the user pick an area, request an SMS code for a new number and submit that number with the
 * code. initData asks the presenter for the area list. getCountryCodeList(List) fills codeInfoList
 * and selects its first entry, or falls back to four fixed areas when the result is empty. The
 * selected codeInfo is shared by the picker, sendSmsCode and changeTelephone; while it is null,
 * both actions request the list again instead of sending. A successful change returns RESULT_OK
 * and closes the screen.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.mvp.mine.presenter.ModifyTelePhoneChangePresenter;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyTelePhoneChangeView;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改手机号
 */
public class ModifyTelePhoneChangeActivity extends BaseMvpActivity<ModifyTelePhoneChangeView, ModifyTelePhoneChangePresenter>
        implements ModifyTelePhoneChangeView, View.OnClickListener {

    private TextView tvSendSms, tvCurrentTelephone, tvArea;
    private EditText etTelephone, etSmsCode;
    /**
     * Display text for the current number, read from the same intent key that
     * ModifyTelePhoneValidateActivity fills; it is null if the caller left that key out.
     */
    private String currentTelephone;
    /**
     * Countdown shown on the send button, kept so it can be cancelled on a resend or when the
     * screen is destroyed.
     */
    private SmsCountDownTimerUtils timerUtils;

    @Override
    protected ModifyTelePhoneChangePresenter createPresenter() {
        return new ModifyTelePhoneChangePresenter(this);
    }

    @Override
    protected void init() {
        currentTelephone = getIntent().getStringExtra("intent_key_encrypt_telephone");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_modify_telephone_change;
    }

    @Override
    protected void initWidget() {
        tvSendSms = findViewById(R.id.modify_telephone_change_send_sms);
        tvCurrentTelephone = findViewById(R.id.modify_telephone_change_current_telephone);
        tvArea = findViewById(R.id.modify_telephone_change_area);

        etTelephone = findViewById(R.id.modify_telephone_change_telephone);
        etSmsCode = findViewById(R.id.modify_telephone_change_sms_code);


        tvSendSms.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        findViewById(R.id.modify_telephone_change_confirm).setOnClickListener(this);
    }

    /**
     * tvCurrentTelephone and tvArea must already be bound by initWidget, since this method and the
     * list callback write into them.
     */
    @Override
    protected void initData() {
        super.initData();
        tvCurrentTelephone.setText(currentTelephone);
        getPresenter().getCountryCodeList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modify_telephone_change_confirm) {
            changeTelephone();
        } else if (v.getId() == R.id.modify_telephone_change_send_sms) {
            sendSmsCode();
        } else if (v.getId() == R.id.modify_telephone_change_area) {
            // The picker is built only on the first tap and reused after that. setPicker is called
            // only here, so a list loaded after the first tap is not passed to it again.
            if (areaWindow == null) {
                areaWindow = new AreaPopupWindow(mContext);
                areaWindow.setFocusable(true);
                // Choosing an option replaces codeInfo with the chosen entry, and the next SMS and
                // change requests send that entry. Only option1 is used.
                areaWindow.setOnOptionsSelectListener((data, option1, option2, option3) -> {
                    codeInfo = data.get(option1);
                    tvArea.setText(codeInfo.getDescription());
                });
                areaWindow.setPicker(codeInfoList, true);
            }
            // The title is cleared each time before the picker is shown at the bottom of the
            // screen.
            areaWindow.setTvTitle("");
            areaWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown before the activity goes away, so the timer stops updating
        // tvSendSms.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }

    /**
     * Area entries for the picker, filled by getCountryCodeList.
     */
    private final ArrayList<AreaCodeInfo> codeInfoList = new ArrayList<>();
    /**
     * Currently selected area. It stays null until the list callback has run, and both send
     * actions check it.
     */
    private AreaCodeInfo codeInfo;
    private AreaPopupWindow areaWindow;

    /**
     * Clears the list before filling it, so repeated requests (from initData or the null checks)
     * never leave duplicates. An empty result is replaced by four fixed entries. In both cases the
     * first entry becomes the selection, replacing any earlier pick.
     */
    @Override
    public void getCountryCodeList(List<AreaCodeInfo> data) {
        if (data.size() > 0) {
            codeInfoList.clear();
            codeInfoList.addAll(data);
            codeInfo = codeInfoList.get(0);
        } else {
            codeInfoList.clear();
            codeInfoList.add(new AreaCodeInfo("", "HONGKONG", getString(R.string.country_code_hong_kong)));
            codeInfoList.add(new AreaCodeInfo("", "CHINA", getString(R.string.country_code_china)));
            codeInfoList.add(new AreaCodeInfo("", "MACAO", getString(R.string.country_code_macao)));
            codeInfoList.add(new AreaCodeInfo("", "TAIWAN", getString(R.string.country_code_tai_wan)));
            codeInfo = codeInfoList.get(0);
        }
        tvArea.setText(codeInfo.getDescription());
    }


    /**
     * The phone number is checked here, and the area list is requested again while no area is
     * loaded. The area sent is whichever codeInfo is currently
     * selected.
     */
    private void sendSmsCode() {
        String telephone = getEtValve(etTelephone);
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            // Here telephone is the newly typed number; smsCodeEnum MODIFY matches the value the
            // validate screen sends for the current number.
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "YOUR_APP_ID");
            map.put("countryCodeEnum", codeInfo.getCountryCode());
            map.put("smsCodeEnum", "MODIFY");
            map.put("telephone", telephone);
            getPresenter().sendTelephoneCode(map);
        }
    }

    /**
     * Starts a new countdown after each successful send; the old timer is cancelled first so two
     * timers never drive the same view.
     */
    @Override
    public void sendTelephoneCode(Object result) {
        showToast(getString(R.string.code_send_success));
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendSms);
        timerUtils.start();
    }

    /**
     * Checks the telephone, then the code, then the area, and the first missing item stops the
     * request. The area sent is the current selection, which can differ from the one used when the
     * SMS was requested.
     */
    private void changeTelephone() {
        String telephone = getEtValve(etTelephone);
        String smsCode = getEtValve(etSmsCode);
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (isEmpty(smsCode)) {
            showToast(getString(R.string.input_verify_code));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("countryCodeEnum", codeInfo.getCountryCode());
            map.put("telephone", telephone);
            map.put("code", smsCode);
            getPresenter().changeTelephone(map);
        }
    }

    /**
     * Success callback: reports RESULT_OK so the validate screen can close as well, then closes
     * this screen.
     */
    @Override
    public void changeTelephone(Object result) {
        showToast(getString(R.string.change_telephone_success));
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void requestFailed(int errorCode, String errorInfo) {
        super.requestFailed(errorCode, errorInfo);
    }
}
