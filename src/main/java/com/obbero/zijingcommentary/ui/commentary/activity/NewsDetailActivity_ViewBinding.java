/*
 * Binds up to three optional views, iv_share, tv_report and tv_edit, to the same target.onClick
 * through debouncing listeners. onClick must therefore tell them apart by the view it receives.
 * unbind clears the target and each listener that was set, and throws IllegalStateException if
 * called twice.
 */
package com.obbero.zijingcommentary.ui.commentary.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.zijingcommentary.R;

public final class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View firstView;

  private View secondView;

  private View thirdView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup, and each found view is kept in its own field so unbind
    // can clear it later.
    View view;
    view = source.findViewById(R.id.iv_share);
    if (view != null) {
      firstView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_report);
    if (view != null) {
      secondView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_edit);
    if (view != null) {
      thirdView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks mirror the optional lookups: a view missing from the layout was never
    // stored.
    if (firstView != null) {
      firstView.setOnClickListener(null);
      firstView = null;
    }
    if (secondView != null) {
      secondView.setOnClickListener(null);
      secondView = null;
    }
    if (thirdView != null) {
      thirdView.setOnClickListener(null);
      thirdView = null;
    }
  }
}
