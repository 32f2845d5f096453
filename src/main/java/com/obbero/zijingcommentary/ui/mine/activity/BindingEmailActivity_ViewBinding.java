/*
 * Binds BindingEmailActivity's email field, code field and confirm button from a root view.
 * Debounced taps on the confirm button go to onViewClicked, which takes no view. unbind clears the
 * three fields, detaches the listener and throws if the bindings were already cleared.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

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

public class BindingEmailActivity_ViewBinding implements Unbinder {
  private BindingEmailActivity target;

  private View viewTvSure;

  @UiThread
  public BindingEmailActivity_ViewBinding(final BindingEmailActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The layout must declare an EditTextSendCode at this id, or binding throws.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditTextSendCode.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so any later call reaches the guard above and throws.
    this.target = null;

    target.etEmail = null;
    target.etCode = null;
    target.tvSure = null;

    // Removing the listener releases its captured reference to the activity.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
