/*
 * Drives the screen that resets a forgotten password by SMS code. initWidget binds the views and
 * routes every click to onClick, and initData asks the presenter for the country code list. The
 * presenter answers through the three ForgetPasswordView callbacks: getCountryCodeList fills
 * infoList and picks codeInfo, sendTelephoneCode starts the resend countdown, and resetPassword
 * ends the screen. codeInfo stays null until that first list arrives, so both requests re-fetch
 * the list instead of sending while it is unset. timerUtils holds at most one countdown, replaced
 * on each successful send and cancelled in onDestroy.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.AreaCodeInfo;
import com.obbero.zijingcommentary.mvp.mine.presenter.ForgetPasswordPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.ForgetPasswordView;
import com.obbero.zijingcommentary.util.SmsCountDownTimerUtils;
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordView, ForgetPasswordPresenter>
        implements ForgetPasswordView, View.OnClickListener {

    /**
     * Options for the area picker, handed to the picker when the popup is first built on an area
     * click; refilled by each getCountryCodeList callback.
     */
    private final ArrayList<AreaCodeInfo> infoList = new ArrayList<>();

    //选地区码
    private AreaCodeInfo codeInfo;
    /**
     * Built lazily on the first area click and reused afterwards, so its listener and options are
     * set only once.
     */
    private AreaPopupWindow areaWindow;
    //短信验证
    private TextView tvArea, tvSendSmsCode;
    private EditText etTelephone, etSmsCode, etNewPwd, etAgainPwd;
    /**
     * Countdown bound to the send button; null until the first successful send.
     */
    private SmsCountDownTimerUtils timerUtils;
    //新密码 中图片的
    private ImageView ivNewPwdShow, ivNewPwdAgainShow;
    /**
     * True while the matching field shows its text in plain form; both start false, so both fields
     * start masked.
     */
    private boolean isNewPwdShow, isNewPwdAgainShow;

    @Override
    protected void init() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_forget_password;
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void initWidget() {
        tvArea = findViewById(R.id.forget_password_area);
        etTelephone = findViewById(R.id.forget_password_telephone);
        etSmsCode = findViewById(R.id.forget_password_sms_code);
        etNewPwd = findViewById(R.id.forget_password_new_pwd);
        etAgainPwd = findViewById(R.id.forget_password_again_pwd);

        tvSendSmsCode = findViewById(R.id.forget_password_send_sms_code);
        ivNewPwdShow = findViewById(R.id.forget_password_new_pwd_show);
        ivNewPwdAgainShow = findViewById(R.id.forget_password_again_pwd_show);

        tvArea.setOnClickListener(this);
        tvSendSmsCode.setOnClickListener(this);
        ivNewPwdShow.setOnClickListener(this);
        ivNewPwdAgainShow.setOnClickListener(this);
        findViewById(R.id.forget_password_confirm).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        //获取国家码
        getPresenter().getCountryCodeList();
    }

    /**
     * The list must not be null, since size() is called on it directly. A non-empty list replaces
     * infoList as is; an empty one is swapped for four local entries built from string resources
     * with an empty first argument. Either way the first entry becomes the selection, e.g. a
     * server list of three areas selects element 0.
     */
    @Override
    public void getCountryCodeList(List<AreaCodeInfo> list) {

        if (list.size() > 0) {
            infoList.clear();
            infoList.addAll(list);
            codeInfo = infoList.get(0);
        } else {
            infoList.clear();
            infoList.add(new AreaCodeInfo("", "HONGKONG", getString(R.string.country_code_hong_kong)));
            infoList.add(new AreaCodeInfo("", "CHINA", getString(R.string.country_code_china)));
            infoList.add(new AreaCodeInfo("", "MACAO", getString(R.string.country_code_macao)));
            infoList.add(new AreaCodeInfo("", "TAIWAN", getString(R.string.country_code_tai_wan)));
            codeInfo = infoList.get(0);
        }
        tvArea.setText(codeInfo.getDescription());
    }

    @Override
    public void sendTelephoneCode(Object o) {//开启倒计时
        // Cancelling the old timer first keeps two countdowns from driving the same send button
        // after a second successful send.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        timerUtils = new SmsCountDownTimerUtils(tvSendSmsCode);
        timerUtils.start();
    }

    @Override
    public void resetPassword(Object o) {
        showToast(getString(R.string.modify_password_success));
        // Leaves the screen once the server accepts the new password.
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.forget_password_area) {
            if (areaWindow == null) {
                areaWindow = new AreaPopupWindow(mContext);
                areaWindow.setFocusable(true);
                // Only the first-level index is used, since the area list is a single column; the
                // chosen entry replaces codeInfo and the label.
                areaWindow.setOnOptionsSelectListener((list, options1, options2, options3) -> {
                    codeInfo = list.get(options1);
                    tvArea.setText(codeInfo.getDescription());
                });
                areaWindow.setPicker(infoList, true);
            }
            // The title is cleared on every show, including reuses of the same popup.
            areaWindow.setTvTitle("");
            //popupWindow 显示在底部
            areaWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        } else if (view.getId() == R.id.forget_password_send_sms_code) {//发送 验证码
            sendSmsCode();
        } else if (view.getId() == R.id.forget_password_confirm) {//提交
            resetPassword();
        } else if (view.getId() == R.id.forget_password_new_pwd_show) {//新密码 显示
            // Each tap flips the flag, swaps the eye icon and switches between masked and visible
            // password input.
            if (isNewPwdShow) {
                isNewPwdShow = false;
                ivNewPwdShow.setImageResource(R.mipmap.ic_login_password_show);
                etNewPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isNewPwdShow = true;
                ivNewPwdShow.setImageResource(R.mipmap.ic_login_password_hide);
                etNewPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            etNewPwd.setSelection(getEtValve(etNewPwd).length());
        } else if (view.getId() == R.id.forget_password_again_pwd_show) {//再次输入密码
            if (isNewPwdAgainShow) {
                isNewPwdAgainShow = false;
                ivNewPwdAgainShow.setImageResource(R.mipmap.ic_login_password_show);
                etAgainPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isNewPwdAgainShow = true;
                ivNewPwdAgainShow.setImageResource(R.mipmap.ic_login_password_hide);
                etAgainPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etAgainPwd.setSelection(getEtValve(etAgainPwd).length());
        }
    }

    private void sendSmsCode() {
        //手机号
        String telephone = getEtValve(etTelephone);
        // Checks run in order: an empty phone number only shows a toast; a missing area only
        // triggers a new list fetch, and the user must tap send again once it arrives.
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            // The key "smsCodeEnum" carries "FORGETPASSWORD", marking the code as one for a
            // password reset.
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "1521");
            // codeInfo has been set by getCountryCodeList at this point.
            map.put("countryCodeEnum", codeInfo.getCountryCode());
            map.put("smsCodeEnum", "FORGETPASSWORD");
            map.put("telephone", telephone);
            getPresenter().sendTelephoneCode(map);
        }
    }

    private void resetPassword() {
        //手机号
        String telephone = getEtValve(etTelephone);
        //验证码
        String smsCode = getEtValve(etSmsCode);
        //新密码
        String newPwd = getEtValve(etNewPwd);
        //确认密码
        String againPwd = getEtValve(etAgainPwd);

        // Only the first failing check shows its message and nothing is sent; e.g. an empty code
        // with mismatched passwords reports just the missing code.
        if (isEmpty(telephone)) {
            showToast(getString(R.string.input_phone_number));
        } else if (isEmpty(smsCode)) {
            showToast(getString(R.string.input_verify_code));
        } else if (isEmpty(newPwd)) {
            showToast(getString(R.string.input_new_password));
        } else if (isEmpty(againPwd)) {
            showToast(getString(R.string.input_new_password_again));
        } else if (!TextUtils.equals(newPwd, againPwd)) {
            showToast(getString(R.string.inconsistent_password));
        } else if (codeInfo == null) {
            getPresenter().getCountryCodeList();
        } else {
            // againPwd is sent as the new password, which equals newPwd after the match check
            // above.
            Map<String, Object> map = new HashMap<>();
            map.put("appId", "1521");
            //手机号
            map.put("telephone", telephone);
            //国际码
            map.put("countryCodeEnum", codeInfo.getCountryCode());
            //验证码
            map.put("smsCode", smsCode);
            //重置后的新密码
            map.put("clearPassword", againPwd);
            getPresenter().resetPassword(map);
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the superclass tears the activity down, so the countdown no
        // longer updates the send button after the screen is gone.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        super.onDestroy();
    }
}
