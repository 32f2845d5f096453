/*
 * Wires the views of UpdateMsgActivity's layout into the activity's fields and sends clicks on its
 * seven rows to the activity's onViewClicked. The constructor looks up every view in the given
 * source view and assigns the typed references onto the target. It gives each row one debouncing
 * click listener and keeps the row view so that listener can be removed later. unbind reverses
 * this: it clears the target, nulls every field it set and detaches the listeners, and it may run
 * only once per binding instance.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class UpdateMsgActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private UpdateMsgActivity target;

    /**
     * Each row view that got a click listener is stored here so unbind can still call
     * setOnClickListener(null) on it after the activity's own field has been nulled.
     */
    private View rlHeaderView;
    private View rlNameView;
    private View rlSexView;
    private View rlUpdatePswView;
    private View rlWechatBindingView;
    private View rlFacebookBindingView;
    private View rlEmailBindingView;


    @UiThread
    public UpdateMsgActivity_ViewBinding(final UpdateMsgActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for every row: each row is first found untyped so the
        // same instance can be cast into the activity field and also given the listener.
        View view;
        // findRequiredViewAsType throws, naming the field, when the id is absent from the layout
        // or the view is not of the requested class, so a layout change that drops or retypes a
        // view fails here at bind time rather than as a null later.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        // The description names both the field and the click method, so the error for a missing
        // row reports both uses.
        view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onViewClicked'");
        target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        rlHeaderView = view;
        // The anonymous listener captures the target parameter, which keeps the activity reachable
        // from the view until unbind clears it; the debouncing base class ignores further clicks
        // until it re-enables itself on the main thread, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven rows share this one handler, so which row was tapped is carried only
                // by the clickedView argument.
                target.onViewClicked(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvUpdatePsw = Utils.findRequiredViewAsType(source, R.id.tv_update_psw, "field 'tvUpdatePsw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_update_psw, "field 'rlUpdatePsw' and method 'onViewClicked'");
        target.rlUpdatePsw = Utils.castView(view, R.id.rl_update_psw, "field 'rlUpdatePsw'", RelativeLayout.class);
        rlUpdatePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvWechatBinding = Utils.findRequiredViewAsType(source, R.id.tv_wechat_binding, "field 'tvWechatBinding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat_binding, "field 'rlWechatBinding' and method 'onViewClicked'");
        target.rlWechatBinding = Utils.castView(view, R.id.rl_wechat_binding, "field 'rlWechatBinding'", RelativeLayout.class);
        rlWechatBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFacebookBinding = Utils.findRequiredViewAsType(source, R.id.tv_facebook_binding, "field 'tvFacebookBinding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_facebook_binding, "field 'rlFacebookBinding' and method 'onViewClicked'");
        target.rlFacebookBinding = Utils.castView(view, R.id.rl_facebook_binding, "field 'rlFacebookBinding'", RelativeLayout.class);
        rlFacebookBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvEmailBinding = Utils.findRequiredViewAsType(source, R.id.tv_email_binding, "field 'tvEmailBinding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_email_binding, "field 'rlEmailBinding' and method 'onViewClicked'");
        target.rlEmailBinding = Utils.castView(view, R.id.rl_email_binding, "field 'rlEmailBinding'", RelativeLayout.class);
        rlEmailBindingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three image views are bound as fields only, with no click handling.
        target.ivWechatBinding = Utils.findRequiredViewAsType(source, R.id.iv_wechat_binding, "field 'ivWechatBinding'", ImageView.class);
        target.ivFacebookBinding = Utils.findRequiredViewAsType(source, R.id.iv_facebook_binding, "field 'ivFacebookBinding'", ImageView.class);
        target.ivEmailBinding = Utils.findRequiredViewAsType(source, R.id.iv_email_binding, "field 'ivEmailBinding'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local before the field is nulled, so the rest of the method can still
        // clear the activity's fields.
        UpdateMsgActivity target = this.target;
        // A second unbind on the same instance fails here instead of running into the
        // already-nulled row views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.rlHeader = null;
        target.tvName = null;
        target.rlName = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvUpdatePsw = null;
        target.rlUpdatePsw = null;
        target.tvWechatBinding = null;
        target.rlWechatBinding = null;
        target.tvFacebookBinding = null;
        target.rlFacebookBinding = null;
        target.tvEmailBinding = null;
        target.rlEmailBinding = null;
        target.ivWechatBinding = null;
        target.ivFacebookBinding = null;
        target.ivEmailBinding = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds; the stored row view is then dropped too.
        rlHeaderView.setOnClickListener(null);
        rlHeaderView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlUpdatePswView.setOnClickListener(null);
        rlUpdatePswView = null;
        rlWechatBindingView.setOnClickListener(null);
        rlWechatBindingView = null;
        rlFacebookBindingView.setOnClickListener(null);
        rlFacebookBindingView = null;
        rlEmailBindingView.setOnClickListener(null);
        rlEmailBindingView = null;
    }
}
