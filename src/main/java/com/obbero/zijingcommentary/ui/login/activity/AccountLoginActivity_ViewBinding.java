/*
 * Connects an AccountLoginActivity to its inflated layout. The constructor looks up four views by
 * id, stores them in the activity's fields and sends clicks on the retrieve and login views to
 * onViewClicked. unbind undoes all of this, and it may run only once. The two clickable views are
 * kept in their own fields so unbind can still remove their listeners after the activity's fields
 * are set to null.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

/**
 * @类名 AccountLoginActivity_ViewBinding
 *
 * 账号登录
 */

public class AccountLoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from the constructor until unbind. unbind uses a null value here to
     * detect a second call.
     */
    private AccountLoginActivity target;

    private View tvRetrieveView;
    private View tvLoginView;

    @UiThread
    public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the expected class. The string names the field in that error.
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_retrieve, "field 'tvRetrieve' and method 'onViewClicked'");
        target.tvRetrieve = Utils.castView(view, R.id.tv_retrieve, "field 'tvRetrieve'", TextView.class);
        tvRetrieveView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, which makes a double tap less likely to send two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        AccountLoginActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etEmail = null;
        target.etPassword = null;
        target.tvRetrieve = null;
        target.tvLogin = null;

        // The listeners are removed as well, so clicks no longer reach an activity whose fields
        // are now null.
        tvRetrieveView.setOnClickListener(null);
        tvRetrieveView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
