/*
 * Binds the merge_line_f0_0_5 merge layout: inflate merges its views into parent and binds to
 * parent itself, because a merge layout has no single root of its own.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obbero.zijingcommentary.R;

import java.util.Objects;

public final class MergeLineF005Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeLineF005Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLineF005Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the merged views to parent at once, with no separate
    // addView step.
    inflater.inflate(R.layout.merge_line_f0_0_5, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLineF005Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeLineF005Binding(rootView);
  }
}
