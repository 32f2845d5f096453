/*
 * Attaches the activity's onClick to the submit button only when the layout contains one. Nothing
 * is required, so a layout without btn_submit binds without error. unbind detaches the listener
 * and clears the references, and throws if called twice.
 */
package com.obbero.zijingcommentary.ui.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.obbero.zijingcommentary.R;

/**
 * The butterknife binding of QuestionSearchResultActivity's @OnClick @Optional: the ask button
 * (btn_submit), when the layout has one.
 */
public class QuestionSearchResultActivity_ViewBinding implements Unbinder {
  private QuestionSearchResultActivity target;

  private View btnSubmitView;

  @UiThread
  public QuestionSearchResultActivity_ViewBinding(final QuestionSearchResultActivity target, View source) {
    this.target = target;

    // Unlike a required binding, this lookup may return null, and that case is simply skipped.
    View view = source.findViewById(R.id.btn_submit);
    if (view != null) {
      btnSubmitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // btnSubmitView stays null when the button was absent, so this check is needed to avoid a
    // NullPointerException.
    if (btnSubmitView != null) {
      btnSubmitView.setOnClickListener(null);
      btnSubmitView = null;
    }
  }
}
