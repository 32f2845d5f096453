/*
 * Binds the required btn_report view to target.onClick with a debouncing listener and removes it
 * in unbind, which throws if called a second time.
 */
package com.obbero.zijingcommentary.ui.commentary.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbero.zijingcommentary.R;

public final class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View reportButton;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the layout lacks btn_report, which is why unbind
    // clears reportButton without a null check.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    reportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    reportButton.setOnClickListener(null);
    reportButton = null;
  }
}
