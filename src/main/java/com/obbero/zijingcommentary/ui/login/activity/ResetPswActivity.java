/*
 * Last step of resetting a password. The screen reads the "email" and "code" extras, lets the user
 * type the new password twice, and sends all four values to presenter.insertUserPass. Each field
 * has an icon that flips a boolean paired with that field and switches between showing and hiding
 * the text. On insertUserPassSuccess the screen opens AccountLoginActivity.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.ui.login.contract.ResetPswContract;
import com.obbero.zijingcommentary.ui.login.model.ResetPswModel;
import com.obbero.zijingcommentary.ui.login.presenter.ResetPswPresenter;

/**
* @类名  ResetPswActivity
 *
 * 重置密码
*/

public class ResetPswActivity extends BaseActivity<ResetPswPresenter, ResetPswModel> implements ResetPswContract.ResetPswView {

    /**
     *密码
     */
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     *确认密码
     */
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    /**
     *确定
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * 密码
     */
    @BindView(R.id.iv_pasword)
    ImageView ivPasword;
    /**
     * 确认密码
     */
    @BindView(R.id.iv_sure_password)
    ImageView ivSurePassword;

    /**
     * Read from the intent in initView and passed unchanged to insertUserPass. getStringExtra
     * gives null when the extra is absent.
     */
    private String email;
    private String code;
    /**
     * Each flag records whether its field's text is shown. onViewClicked reads the flag to choose
     * the opposite state and then flips it, so flag, field and icon must stay in step.
     */
    private boolean passwordVisible = false;
    private boolean surePasswordVisible = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_psw;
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
        email = getIntent().getStringExtra("email");
        code = getIntent().getStringExtra("code");

        passwordVisible = false;
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasword.setImageResource(R.drawable.ic_psw_hide);

        // The confirm field starts with its text visible and the show icon, while the first field
        // starts hidden.
        surePasswordVisible = true;
        etSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        ivSurePassword.setImageResource(R.drawable.ic_psw_show);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
    }


    @OnClick({R.id.iv_pasword, R.id.iv_sure_password, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pasword:
                // Example: with passwordVisible false, HideReturnsTransformationMethod shows the
                // text, the icon becomes ic_psw_show and the flag turns true. The next tap
                // reverses all three.
                if (!passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    ivPasword.setImageResource(R.drawable.ic_psw_show);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivPasword.setImageResource(R.drawable.ic_psw_hide);
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.iv_sure_password:
                // Because the confirm field starts visible, its first tap hides the text.
                if (!surePasswordVisible) {
                    etSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    ivSurePassword.setImageResource(R.drawable.ic_psw_show);
                } else {
                    etSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    ivSurePassword.setImageResource(R.drawable.ic_psw_hide);
                }
                surePasswordVisible = !surePasswordVisible;
                break;
            case R.id.tv_sure:
                // Both entries are trimmed. Whether they match, or are empty, is not checked here;
                // the presenter gets both values.
                presenter.insertUserPass(email, code,
                        etPassword.getText().toString().trim(), etSurePassword.getText().toString().trim());
                break;
        }
    }

    @Override
    public void retrievePassWordSuccess() {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void insertUserPassSuccess() {
        // This only starts AccountLoginActivity. finish() is not called here.
        startActivity(AccountLoginActivity.class);
    }
}
