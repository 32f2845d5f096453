/*
 * Binds the merge_line_eee_0_5 merge layout, which has no children the binding looks up: inflate
 * adds its views straight into the given parent and the binding's root is that parent.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obbero.zijingcommentary.R;

import java.util.Objects;

public final class MergeLineEee05Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeLineEee05Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLineEee05Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs a container to inflate into, so parent is checked before the inflater
    // runs.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.merge_line_eee_0_5, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLineEee05Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeLineEee05Binding(rootView);
  }
}
