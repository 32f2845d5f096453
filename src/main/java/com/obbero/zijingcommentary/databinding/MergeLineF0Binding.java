/*
 * Binds the merge_line_f0 merge layout, adding its views to a required parent and keeping that
 * parent as the root; no children are looked up, so binding cannot fail on a missing id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obbero.zijingcommentary.R;

import java.util.Objects;

public final class MergeLineF0Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeLineF0Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLineF0Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.merge_line_f0, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLineF0Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any non-null view, including a container this layout was merged into earlier.
    return new MergeLineF0Binding(rootView);
  }
}
