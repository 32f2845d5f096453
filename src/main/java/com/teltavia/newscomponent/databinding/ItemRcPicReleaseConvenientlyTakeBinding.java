/*
 * Gives typed access to the item_rc_pic_release_conveniently_take layout: a ConstraintLayout root
 * holding two XHLImageViews, ivDelete and ivShow. bind resolves both by id in that order and
 * builds the binding only when both exist. The inflate overloads inflate the layout and pass the
 * result to bind.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.newscomponent.R;

public final class ItemRcPicReleaseConvenientlyTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivDelete;

  @NonNull
  public final XHLImageView ivShow;

  /**
   * The constructor is private. ivDelete and ivShow have the same type, so their order here and in
   * bind's return must stay matched or the two would silently swap.
   */
  private ItemRcPicReleaseConvenientlyTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivDelete, @NonNull XHLImageView ivShow) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcPicReleaseConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcPicReleaseConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this point. Attaching happens next, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rc_pic_release_conveniently_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcPicReleaseConvenientlyTakeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first miss. If both views were absent, the exception names
    // iv_delete, because it is checked first.
    missingId: {
      id = R.id.iv_delete;
      XHLImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_show;
      XHLImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemRcPicReleaseConvenientlyTakeBinding((ConstraintLayout) rootView, ivDelete,
          ivShow);
    }
    // The numeric id left from the failed lookup is turned into a full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
