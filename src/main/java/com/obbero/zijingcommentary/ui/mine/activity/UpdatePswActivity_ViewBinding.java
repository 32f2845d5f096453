/*
 * Binds UpdatePswActivity's layout views into its fields and sends clicks on the three eye icons
 * and the confirm button to the activity's onViewClicked. The constructor finds each required view
 * and casts it into the matching activity field. For the four clickable views it installs a
 * debouncing listener and keeps the view so unbind can remove it. unbind, allowed once, clears the
 * target, nulls all ten fields and detaches the four listeners.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class UpdatePswActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the next unbind call checks it to refuse a second release.
     */
    private UpdatePswActivity target;

    /**
     * Kept only so unbind can detach their listeners after the activity's fields are nulled.
     */
    private View ivOldPasswordView;
    private View ivPaswordView;
    private View ivSurePasswordView;
    private View tvSureView;


    @UiThread
    public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        // Looked up untyped first because the same instance both fills the activity field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
        target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
        ivOldPasswordView = view;
        // The listener captures the target activity and stays attached to the view until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pasword, "field 'ivPasword' and method 'onViewClicked'");
        target.ivPasword = Utils.castView(view, R.id.iv_pasword, "field 'ivPasword'", ImageView.class);
        ivPaswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_sure_password, "field 'ivSurePassword' and method 'onViewClicked'");
        target.ivSurePassword = Utils.castView(view, R.id.iv_sure_password, "field 'ivSurePassword'", ImageView.class);
        ivSurePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // Debouncing ignores a repeated tap until the listener re-enables itself, so a quick
        // double tap on the confirm button gives one onViewClicked call rather than two update
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three row containers get no listeners, but a missing id still throws here, so the
        // old-password row must exist in the layout even though the activity may hide it.
        target.rlOldPassword = Utils.findRequiredViewAsType(source, R.id.rl_old_password, "field 'rlOldPassword'", RelativeLayout.class);
        target.rlNewPassword = Utils.findRequiredViewAsType(source, R.id.rl_new_password, "field 'rlNewPassword'", RelativeLayout.class);
        target.rlSurePassword = Utils.findRequiredViewAsType(source, R.id.rl_sure_password, "field 'rlSurePassword'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePswActivity target = this.target;
        // Without this check a second call would go on to call setOnClickListener on the
        // already-nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPassword = null;
        target.ivOldPassword = null;
        target.etPassword = null;
        target.ivPasword = null;
        target.etSurePassword = null;
        target.ivSurePassword = null;
        target.tvSure = null;
        target.rlOldPassword = null;
        target.rlNewPassword = null;
        target.rlSurePassword = null;

        // Clearing each listener removes the view's reference to the activity held through the
        // captured target.
        ivOldPasswordView.setOnClickListener(null);
        ivOldPasswordView = null;
        ivPaswordView.setOnClickListener(null);
        ivPaswordView = null;
        ivSurePasswordView.setOnClickListener(null);
        ivSurePasswordView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
