/*
 * Email-and-password login screen. A tap on the login view passes the trimmed email and password
 * to presenter.loginPwd, and the presenter answers through loginSuccess with a LoginBean. On
 * success the bean is stored in the UserInfoData singleton, and a first login also opens
 * PreferencesActivity with type "login". After that, LoginActivity is finished through
 * ActivityStack, a BaseEvent with code 1002 is posted on the default EventBus, and this screen
 * closes. The retrieve view opens RetrievePswActivity instead.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.ActivityStack;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.BaseEvent;
import com.obbero.zijingcommentary.model.UserInfoData;
import com.obbero.zijingcommentary.model.login.LoginBean;
import com.obbero.zijingcommentary.ui.login.contract.LoginContract;
import com.obbero.zijingcommentary.ui.login.model.LoginModel;
import com.obbero.zijingcommentary.ui.login.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * @类名 AccountLoginActivity
 *
 * 账号登录
 */

public class AccountLoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.LoginView {

    /**
     * 邮箱
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * 密码
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * 找回密码
     */
    @BindView(R.id.tv_retrieve)
    TextView tvRetrieve;
    /**
     * 登录
     */
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_login;
    }

    @Override
    public boolean useEventBus() {
        // The event posted in loginSuccess goes through EventBus.getDefault() directly, so posting
        // does not depend on this flag.
        return false;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_retrieve, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retrieve:
                startActivity(RetrievePswActivity.class);
                break;
            case R.id.tv_login:
                // Both fields are trimmed, so outer spaces never reach the presenter. Empty fields
                // are passed on as empty strings, with no check here.
                presenter.loginPwd(etEmail.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(@NonNull LoginBean value) {
        UserInfoData.Companion.getInstance().setAccess(value);

        // isOneLogin returns an int, and only the value 1 opens the preferences screen. That
        // screen reads the "type" extra to decide where to go after saving.
        if(value.isOneLogin() == 1){
            //第一次登录
            Bundle bundle = new Bundle();
            bundle.putString("type", "login");
            Intent intent = new Intent(this, PreferencesActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // This removes the LoginActivity that opened this screen, so both screens close together
        // on success.
        ActivityStack.getInstance().finishActivity(LoginActivity.class);

        //关闭界面
        EventBus.getDefault().post(new BaseEvent(1002));
        finish();
    }

    @Override
    public void getCodeSuccess() {

    }

}
