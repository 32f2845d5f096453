/*
 * Binds RetrievePswActivity's email field, code field, error text and confirm button from a root
 * view. Debounced taps on the confirm button go to the activity's no-argument onViewClicked.
 * unbind clears the four fields and detaches that one listener, and it throws if called twice.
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
import com.obbero.zijingcommentary.widget.edittext.EditTextSendCode;

public class RetrievePswActivity_ViewBinding implements Unbinder {
  private RetrievePswActivity target;

  private View viewTvSure;

  @UiThread
  public RetrievePswActivity_ViewBinding(final RetrievePswActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The code field is looked up as the custom EditTextSendCode, so the layout must declare that
    // type at this id or binding throws.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextSendCode.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, since only this one button is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePswActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etCode = null;
    target.tvErrorMsg = null;
    target.tvSure = null;

    // Removing the listener drops its captured reference to the activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
