/*
 * Binds a layout holding two image views and a file-name label under a ConstraintLayout root.
 * inflate creates the view tree, and bind pulls ivLogo, ivSelect and tvFileName out of it in that
 * order. An instance exists only once all three were found, so users of the fields need no null
 * checks.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ItemEnclosureManagerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivLogo and ivSelect share the XHLImageView type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final XHLImageView ivLogo;

  @NonNull
  public final XHLImageView ivSelect;

  @NonNull
  public final XHLTextView tvFileName;

  private ItemEnclosureManagerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivLogo, @NonNull XHLImageView ivSelect,
      @NonNull XHLTextView tvFileName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnclosureManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnclosureManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, whatever attachToParent says. Passing true to the
    // inflater would make it return the parent, so the returned view would no longer be this
    // layout's own root.
    View root = inflater.inflate(R.layout.item_enclosure_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view that is not a ConstraintLayout but holds all three ids still passes the lookups, then
   * fails at the cast with ClassCastException.
   */
  @NonNull
  public static ItemEnclosureManagerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      XHLImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      XHLImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      XHLTextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      return new ItemEnclosureManagerListBinding((ConstraintLayout) rootView, ivLogo, ivSelect,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
