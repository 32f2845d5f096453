/*
 * Main login screen with three routes: email plus a code sent by the server, account login in
 * AccountLoginActivity, and third-party login for Facebook or WeChat through ShareSDK. Tapping the
 * send-code item calls presenter.getCode, and getCodeSuccess starts a 60-second countdown on that
 * item that blocks resending. Third-party login either reuses a valid stored authorization or asks
 * ShareSDK for the user. In both cases thirdPartyLogin then sends the name, uid, avatar and
 * loginType to presenter.thridLogin. Every successful login ends in loginSuccess, which stores the
 * bean, may open PreferencesActivity, posts BaseEvent 1002 and finishes.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.ui.login.contract.LoginContract;
import com.obbero.zijingcommentary.ui.login.model.LoginModel;
import com.obbero.zijingcommentary.ui.login.presenter.LoginPresenter;
import com.obbero.zijingcommentary.ui.mine.activity.AboutActivity;
import com.obbero.zijingcommentary.widget.edittext.CountdownTextView;
import com.obbero.zijingcommentary.widget.edittext.EditTextSendCode;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * @类名 LoginActivity
 *
 * 登录
 */

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements PlatformActionListener, LoginContract.LoginView {

    /**
     * 邮箱
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * 验证码
     */
    @BindView(R.id.et_code)
    EditTextSendCode etCode;
    /**
     * 用户协议
     */
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;
    /**
     * 账号登录
     */
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    /**
     * facebook登录
     */
    @BindView(R.id.iv_facebook)
    ImageView ivFacebook;
    /**
     * 微信登录
     */
    @BindView(R.id.ic_wechat)
    ImageView icWechat;
    /**
     * 登录
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Set when the send-code item is tapped. onDestroy checks it for null because the user may
     * never tap that item.
     */
    private CountdownTextView countdownTextView;
    /**
     * Filled either from a still-valid stored authorization or from the ShareSDK callback, and
     * read by thirdPartyLogin right after.
     */
    private PlatformDb platformDb;
    /**
     * Holds "1" for WeChat or "2" for Facebook and is sent as the "type" parameter. It is set
     * before loginWithPlatform because the ShareSDK callback that uses it can arrive later.
     */
    private String loginType;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // etCode is a custom EditTextSendCode, so its hint is set here in code.
        etCode.setHint(getResources().getString(R.string.enter_code));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // etCode passes its countdown view to this listener on each tap, and that is the only way
        // the activity gets hold of it.
        etCode.setOnItemClick(this::onSendCodeItemClick);
    }

    private void onSendCodeItemClick(CountdownTextView textView) {
        countdownTextView = textView;
        // A tap during the countdown does nothing, so a new code can only be requested after the
        // 60 seconds run out.
        if (!countdownTextView.isCounting()) {
            sendCode();
        }
    }

    @OnClick({R.id.ll_user_agreement, R.id.tv_account_login, R.id.iv_facebook, R.id.ic_wechat, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_user_agreement:
                //用户协议
                AboutActivity.startAboutActivity(this, 1);

                break;
            case R.id.tv_account_login:
                //账号登录
                startActivity(AccountLoginActivity.class);
                break;
            case R.id.iv_facebook:
                //facebook登录
                loginType = "2";
                loginWithPlatform(Facebook.NAME);
                break;
            case R.id.ic_wechat:
                //WeChat登录
                loginType = "1";
                loginWithPlatform(Wechat.NAME);
                break;
            case R.id.tv_login:
                //登录
                presenter.loginCode(etEmail.getText().toString().trim(), etCode.getText().trim());
                break;
            default:
                break;
        }
    }

    public void sendCode() {
        String email = etEmail.getText().toString().trim();
        // The email is trimmed but not checked here. It goes to the presenter together with the
        // type string "0".
        presenter.getCode(email, String.valueOf(0));
    }

    private void startCountdown() {
        // The guard keeps a repeated success callback from restarting a countdown that is already
        // running. The length is set to 60 seconds before the countdown starts.
        if (!countdownTextView.isCounting()) {
            countdownTextView.prepareCountdown(60L);
            countdownTextView.startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running so its timer ends together with the screen.
        if (countdownTextView != null && countdownTextView.isCounting()) {
            countdownTextView.stopCountdown();
        }
    }

    @Override
    public void loginSuccess(LoginBean value) {
        UserInfoData.Companion.getInstance().setAccess(value);
        // Same first-login rule as in AccountLoginActivity: only isOneLogin() == 1 opens
        // PreferencesActivity with type "login".
        if(value.isOneLogin() == 1){
            //第一次登录
            Bundle bundle = new Bundle();
            bundle.putString("type", "login");
            Intent intent = new Intent(this, PreferencesActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        //刷新用户信息接口，关闭界面
        EventBus.getDefault().post(new BaseEvent(1002));
        finish();
    }

    @Override
    public void getCodeSuccess() {
        startCountdown();
    }


    /**
     * 开始登录
     */
    private void loginWithPlatform(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // If ShareSDK returns no platform object for this name, the tap is ignored.
        if (platform == null) {
            return;
        }
        // A stored authorization is reused only when it is still valid and carries a user id. In
        // that case the server request goes out without opening the platform's own login.
        if (platform.isAuthValid() && platform.getDb().getUserId() != null) {
            platformDb = platform.getDb();
            thirdPartyLogin();
            return;
        }
        // Otherwise showUser(null) fetches the user's profile with SSO enabled. The result comes
        // back to this activity through onComplete, onError or onCancel.
        platform.SSOSetting(true);
        platform.setPlatformActionListener(this);
        platform.showUser(null);
    }


    /**
     * 调用第三方登录的接口
     */
    private void thirdPartyLogin() {
        Map<String, Object> params = new HashMap<>(16);

        Timber.d(platformDb.getUserName() + ":" + platformDb.getUserId());
        Timber.d(platformDb.getUserIcon() + ":" + loginType);

        params.put("nickName", platformDb.getUserName());
        params.put("uid", platformDb.getUserId());
        params.put("headImg", platformDb.getUserIcon());
        // loginType is the value set by the most recent Facebook or WeChat tap. uid is the user's
        // id at that platform.
        params.put("type", loginType);
        presenter.thridLogin(params);

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // 在这个方法填写尝试发送授权请求成功SSO或者OAuth之后的你的操作
        if (action == Platform.ACTION_USER_INFOR) {
            platformDb = platform.getDb();
            thirdPartyLogin();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // 在这个方法填写尝试发送授权请求错误SSO或者OAuth之后的你的操作
        platform.removeAccount(true);
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 在这个方法填写尝试发送授权请求取消SSO或者OAuth之后的你的操作
    }

}
