/*
 * Binds the merge_line_eee merge layout, whose views go straight into the caller's parent; with no
 * ids to look up, the binding holds only the parent as its root.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obbero.zijingcommentary.R;

import java.util.Objects;

public final class MergeLineEeeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MergeLineEeeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLineEeeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.merge_line_eee, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeLineEeeBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so bind rejects it here; any non-null view is
    // accepted as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MergeLineEeeBinding(rootView);
  }
}
