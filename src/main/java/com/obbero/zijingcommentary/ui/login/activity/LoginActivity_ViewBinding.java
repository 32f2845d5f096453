/*
 * Connects a LoginActivity to its inflated layout. The constructor looks up seven views by id,
 * assigns them to the activity's fields and attaches click listeners to five of them. All five
 * listeners call the same onViewClicked, which picks the action by view id. unbind sets every
 * field to null and removes each listener, and it may run only once. The clickable views are kept
 * in fields of this class because the activity's own fields are set to null before the listeners
 * are removed.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.widget.edittext.EditTextSendCode;

/**
 * @类名 LoginActivity_ViewBinding
 *
 * 登录
 */

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from the constructor until unbind. unbind uses a null value here to
     * detect a second call.
     */
    private LoginActivity target;

    /**
     * These five views keep a reference to each clickable view so unbind can still remove its
     * listener after the activity's fields are cleared.
     */
    private View llUserAgreementView;
    private View tvAccountLoginView;
    private View ivFacebookView;
    private View icWechatView;
    private View tvLoginView;


    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // findRequiredViewAsType fails with the field name in its message if et_code is missing or
        // is not an EditTextSendCode.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextSendCode.class);
        view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
        target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
        llUserAgreementView = view;
        // Debounced clicks keep a double tap from firing the same action twice in quick
        // succession. Adding a new clickable id needs both a listener here and a case in
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onViewClicked'");
        target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
        tvAccountLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both platform buttons go through onViewClicked, which sets loginType before starting the
        // platform login.
        view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'ivFacebook' and method 'onViewClicked'");
        target.ivFacebook = Utils.castView(view, R.id.iv_facebook, "field 'ivFacebook'", ImageView.class);
        ivFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_wechat, "field 'icWechat' and method 'onViewClicked'");
        target.icWechat = Utils.castView(view, R.id.ic_wechat, "field 'icWechat'", ImageView.class);
        icWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tv_login id is also used in AccountLoginActivity's layout. Each binding looks it up
        // only inside its own source view.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the activity's views be released once the screen is
        // gone.
        target.etEmail = null;
        target.etCode = null;
        target.llUserAgreement = null;
        target.tvAccountLogin = null;
        target.ivFacebook = null;
        target.icWechat = null;
        target.tvLogin = null;

        // Each listener is removed before its reference is dropped, so no later click can reach an
        // activity whose fields are now null.
        llUserAgreementView.setOnClickListener(null);
        llUserAgreementView = null;
        tvAccountLoginView.setOnClickListener(null);
        tvAccountLoginView = null;
        ivFacebookView.setOnClickListener(null);
        ivFacebookView = null;
        icWechatView.setOnClickListener(null);
        icWechatView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
