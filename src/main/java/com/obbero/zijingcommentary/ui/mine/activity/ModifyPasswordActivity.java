/*
 * Lets the user change their password from three fields: the current password, a new one and the
 * new one repeated. Each field has an eye icon that switches its text between masked and visible.
 * Pressing confirm runs the local checks in modifyPassword, which stop with a toast at the first
 * empty field or mismatch, and otherwise pass a map to the presenter. When the presenter reports
 * success through modifyPassword(Object), the screen shows a toast, returns RESULT_OK to its
 * caller and closes.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.mvp.mine.presenter.ModifyPasswordPresenter;
import com.obbero.zijingcommentary.mvp.mine.view.ModifyPasswordView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseMvpActivity<ModifyPasswordView, ModifyPasswordPresenter>
        implements ModifyPasswordView, View.OnClickListener {

    /**
     * One flag per field, true while that field shows plain text. They start false, so the first
     * tap on an icon reveals its field.
     */
    private boolean isOriginPwdShow, isNewPwdShow, isNewAgainPwd;
    private EditText etOriginPwd, etNewPwd, etNewAgainPwd;
    /**
     * Eye icons paired in order with the fields above; ivNewAgainPwd toggles etNewAgainPwd.
     */
    private ImageView ivOriginPwdShow, ivNewPwdShow, ivNewAgainPwd;


    @Override
    protected ModifyPasswordPresenter createPresenter() {
        // The presenter is given this activity as the view it works with.
        return new ModifyPasswordPresenter(this);
    }

    /**
     * No intent extras are read, so this screen needs nothing from its caller.
     */
    @Override
    protected void init() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_modify_password;
    }

    /**
     * Binds the layout's views and sends all four clicks (three eye icons plus confirm) to
     * onClick, which tells them apart by view id.
     */
    @Override
    protected void initWidget() {
        etOriginPwd = findViewById(R.id.modify_password_origin_pwd);
        etNewPwd = findViewById(R.id.modify_password_new_pwd);
        etNewAgainPwd = findViewById(R.id.modify_password_new_again_pwd);

        ivOriginPwdShow = findViewById(R.id.modify_password_origin_pwd_show);
        ivNewPwdShow = findViewById(R.id.modify_password_new_pwd_show);
        ivNewAgainPwd = findViewById(R.id.modify_password_new_again_pwd_show);
        ivOriginPwdShow.setOnClickListener(this);
        ivNewPwdShow.setOnClickListener(this);
        ivNewAgainPwd.setOnClickListener(this);
        findViewById(R.id.modify_password_confirm).setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, an empty
     * current password with mismatched new ones toasts only the current-password prompt.
     * TextUtils.equals compares every character, case included, and the request is made only when
     * all checks pass.
     */
    private void modifyPassword() {
        String originPwd = getEtValve(etOriginPwd);
        String newPwd = getEtValve(etNewPwd);
        String newAgainPwd = getEtValve(etNewAgainPwd);
        if (isEmpty(originPwd)) {
            showToast(getString(R.string.input_origin_password));
        } else if (isEmpty(newPwd)) {
            showToast(getString(R.string.input_new_password));
        } else if (isEmpty(newAgainPwd)) {
            showToast(getString(R.string.input_new_password_again));
        } else if (!TextUtils.equals(newPwd, newAgainPwd)) {
            showToast(getString(R.string.inconsistent_password));
        } else {
            Map<String, Object> map = new HashMap<>();
            // The new password goes under clearPassword and is taken from the repeat field; the
            // match check above makes both fields give the same value.
            map.put("clearPassword", newAgainPwd);
            map.put("oldPassword", originPwd);
            getPresenter().modifyPassword(map);
        }
    }

    /**
     * Success callback: RESULT_OK tells the opening screen that the change went through before
     * onBackPressed closes this one.
     */
    @Override
    public void modifyPassword(Object result) {
        showToast(getString(R.string.modify_password_success));
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Each eye branch flips its flag, swaps the icon and changes the input type between masked and
     * visible password text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.modify_password_confirm) {
            modifyPassword();
        } else if (v.getId() == R.id.modify_password_origin_pwd_show) {
            if (isOriginPwdShow) {
                isOriginPwdShow = false;
                // The icon shows the next action: the show icon while the field is masked, the
                // hide icon while it is visible.
                ivOriginPwdShow.setImageResource(R.mipmap.ic_login_password_show);
                etOriginPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isOriginPwdShow = true;
                ivOriginPwdShow.setImageResource(R.mipmap.ic_login_password_hide);
                etOriginPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Puts the cursor back after the last character once the input type has changed, so
            // typing continues at the end.
            etOriginPwd.setSelection(getEtValve(etOriginPwd).length());
        } else if (v.getId() == R.id.modify_password_new_pwd_show) {
            if (isNewPwdShow) {
                isNewPwdShow = false;
                ivNewPwdShow.setImageResource(R.mipmap.ic_login_password_show);
                etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isNewPwdShow = true;
                ivNewPwdShow.setImageResource(R.mipmap.ic_login_password_hide);
                etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etNewPwd.setSelection(getEtValve(etNewPwd).length());
        } else if (v.getId() == R.id.modify_password_new_again_pwd_show) {
            if (isNewAgainPwd) {
                isNewAgainPwd = false;
                ivNewAgainPwd.setImageResource(R.mipmap.ic_login_password_show);
                etNewAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isNewAgainPwd = true;
                ivNewAgainPwd.setImageResource(R.mipmap.ic_login_password_hide);
                etNewAgainPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            etNewAgainPwd.setSelection(getEtValve(etNewAgainPwd).length());
        }
    }


}
