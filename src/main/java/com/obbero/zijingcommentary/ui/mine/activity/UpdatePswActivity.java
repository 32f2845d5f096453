/*
 * Lets the user set a first password or change an existing one, chosen by an int extra passed
 * through startUpdatePswActivity. initView reads that extra, hides the old-password row when it is
 * 0, and masks all three password fields. Each eye icon then toggles its field between masked and
 * plain text, with one boolean per field. The confirm button trims the three inputs and passes
 * them, with the extra turned into a string, to the presenter's updateUserPass. When the presenter
 * calls updateUserPassSuccess, an EventModel with code 1003 is posted on the default EventBus and
 * the page closes.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.ui.mine.contract.UpdatePswContract;
import com.obbero.zijingcommentary.ui.mine.model.EventModel;
import com.obbero.zijingcommentary.ui.mine.model.UpdatePswModel;
import com.obbero.zijingcommentary.ui.mine.presenter.UpdatePswPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置和修改 密码公用页
 */
public class UpdatePswActivity extends BaseActivity<UpdatePswPresenter, UpdatePswModel> implements UpdatePswContract.ContractView {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_pasword)
    ImageView ivPasword;
    @BindView(R.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R.id.iv_sure_password)
    ImageView ivSurePassword;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_old_password)
    RelativeLayout rlOldPassword;
    @BindView(R.id.rl_new_password)
    RelativeLayout rlNewPassword;
    @BindView(R.id.rl_sure_password)
    RelativeLayout rlSurePassword;

    /**
     * Each flag records whether its field currently shows plain text; onViewClicked reads it to
     * choose the direction and then inverts it, so a flag and its field's transformation must
     * always change together.
     */
    private boolean oldPswVisible = false;
    private boolean newPswVisible = false;
    private boolean surePswVisible = false;


    /**
     * Holds the "ishavepass" extra; it is -1 when the extra is absent, and like any non-zero value
     * that leaves the old-password row visible.
     */
    private int hasPassword;

    @Override
    public void initView(Bundle savedInstanceState) {

        hasPassword = getIntent().getIntExtra("ishavepass", -1);
        //用于区分是设置密码,还是修改密码
        if (hasPassword == 0) {
            // GONE also removes the row from the layout, so the other fields move up; the hidden
            // field's text is still read and sent on submit.
            rlOldPassword.setVisibility(View.GONE);
        }

        newPswVisible = false;
        // Starting masked with the flag false means the first tap on the icon switches the field
        // to plain text.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivPasword.setImageResource(R.drawable.ic_psw_hide);

        oldPswVisible = false;
        etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivOldPassword.setImageResource(R.drawable.ic_psw_hide);

        // Like the other two fields, the confirm field starts masked, and its flag starts
        // false to match.
        surePswVisible = false;
        etSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivSurePassword.setImageResource(R.drawable.ic_psw_hide);

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_update_psw;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_old_password, R.id.iv_pasword, R.id.iv_sure_password, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_password:
                if (!oldPswVisible) {
                    // HideReturnsTransformationMethod only hides carriage returns, so the typed
                    // characters appear as they are.
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivOldPassword.setImageResource(R.drawable.ic_psw_show);
                } else {
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivOldPassword.setImageResource(R.drawable.ic_psw_hide);
                }
                oldPswVisible = !oldPswVisible;//状态取反
                break;
            case R.id.iv_pasword:
                if (!newPswVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivPasword.setImageResource(R.drawable.ic_psw_show);
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivPasword.setImageResource(R.drawable.ic_psw_hide);
                }
                newPswVisible = !newPswVisible;//状态取反
                break;

            case R.id.iv_sure_password:
                if (!surePswVisible) {
                    etSurePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivSurePassword.setImageResource(R.drawable.ic_psw_show);
                } else {
                    etSurePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivSurePassword.setImageResource(R.drawable.ic_psw_hide);
                }
                surePswVisible = !surePswVisible;//状态取反
                break;
            case R.id.tv_sure:
                // trim strips leading and trailing whitespace, so input of only spaces is sent as
                // an empty string; this method does no check for empty or mismatched values before
                // the call.
                String old_password = etOldPassword.getText().toString().trim();
                String new_password = etPassword.getText().toString().trim();
                String sure = etSurePassword.getText().toString().trim();
                // String concatenation turns the flag into text, for example 0 becomes "0" and a
                // missing extra's -1 becomes "-1".
                presenter.updateUserPass(old_password, new_password, sure, hasPassword + "");
                break;
        }
    }

    /**
     * The value stored here under "ishavepass" is what initView reads back, so both sides must use
     * the same key string.
     */
    public static void startUpdatePswActivity(Context context, int ishavepass) {
        Intent intent = new Intent(context, UpdatePswActivity.class);
        intent.putExtra("ishavepass", ishavepass);
        context.startActivity(intent);
    }

    @Override
    public void updateUserPassSuccess() {
        // notify listeners that the set/update password page has closed
        EventBus.getDefault().post(new EventModel(1003));
        // finish runs after the post, so the event is already sent when the page closes.
        finish();
    }

    /**
     * Posting in updateUserPassSuccess does not depend on this value, since EventBus lets any
     * object post without registering.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }
}
