/*
 * Connects a PreferencesActivity to its layout. The constructor binds tv_success to tvSuccess and
 * sends its clicks to the no-argument onViewClicked. unbind clears the field and the listener, and
 * it may run only once, because a second call throws.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

/**
 * @类名 PreferencesActivity_ViewBinding
 *
 * 偏好设置
 */
public class PreferencesActivity_ViewBinding implements Unbinder {
    private PreferencesActivity target;

    /**
     * Kept here so unbind can still remove the listener after the activity's field has been set to
     * null.
     */
    private View tvSuccessView;

    @UiThread
    public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onViewClicked'");
        target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        tvSuccessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferencesActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSuccess = null;

        tvSuccessView.setOnClickListener(null);
        tvSuccessView = null;
    }
}
