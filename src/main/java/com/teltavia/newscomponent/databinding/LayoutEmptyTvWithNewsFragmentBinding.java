/*
 * Wraps a layout whose LinearLayout root has no child views bound, so the binding carries only the
 * root. Unlike the other bindings, bind performs no child lookups and never reports a missing
 * view.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltavia.newscomponent.R;

import java.util.Objects;

public final class LayoutEmptyTvWithNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyTvWithNewsFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTvWithNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyTvWithNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_tv_with_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyTvWithNewsFragmentBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException naming rootView before the cast runs; a
    // non-null view that is not a LinearLayout fails at the cast instead.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutEmptyTvWithNewsFragmentBinding((LinearLayout) rootView);
  }
}
