/*
 * Binds a ResetPswActivity's views from a root view and routes their clicks back to it. The
 * constructor looks up two EditTexts, two ImageViews and a TextView by id and writes each into the
 * activity's fields. It then attaches a debouncing click listener to the two image views and the
 * text view, and each listener forwards to onViewClicked(View) with the tapped view. unbind may
 * run only once: it clears the activity's fields and detaches the three listeners, and a second
 * call throws.
 */
package com.obbero.zijingcommentary.ui.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  /**
   * Kept so unbind can still reach this view and detach its listener after the activity's own
   * field has been nulled.
   */
  private View viewIvPasword;

  private View viewIvSurePassword;

  private View viewTvSure;

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // that drops this id fails at bind time instead of later.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pasword, "field 'ivPasword' and method 'onViewClicked'");
    target.ivPasword = Utils.castView(view, R.id.iv_pasword, "field 'ivPasword'", ImageView.class);
    viewIvPasword = view;
    // DebouncingOnClickListener drops a click that arrives while another one is still being
    // handled; all three listeners here behave this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the tapped view lets one handler on the activity serve all three controls.
        target.onViewClicked(v);
      }
    });
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sure_password, "field 'ivSurePassword' and method 'onViewClicked'");
    target.ivSurePassword = Utils.castView(view, R.id.iv_sure_password, "field 'ivSurePassword'", ImageView.class);
    viewIvSurePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPswActivity target = this.target;
    // The second unbind fails loudly here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.ivPasword = null;
    target.etSurePassword = null;
    target.ivSurePassword = null;
    target.tvSure = null;

    // Detaching each listener releases the anonymous class that holds a reference to the activity.
    viewIvPasword.setOnClickListener(null);
    viewIvPasword = null;
    viewIvSurePassword.setOnClickListener(null);
    viewIvSurePassword = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
