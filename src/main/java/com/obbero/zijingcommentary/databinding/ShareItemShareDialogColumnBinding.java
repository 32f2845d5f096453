/*
 * Holds the views of a layout made of a ConstraintLayout root, an ImageView and a TextView.
 * Inflating passes the new root to bind, which resolves both children by id before building the
 * binding. A missing child ends in a NullPointerException naming that id rather than in a
 * half-filled instance.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class ShareItemShareDialogColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareItemShareDialogColumnIcon;

  @NonNull
  public final TextView tvShareItemShareDialogColumnName;

  private ShareItemShareDialogColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareItemShareDialogColumnIcon,
      @NonNull TextView tvShareItemShareDialogColumnName) {
    this.rootView = rootView;
    this.ivShareItemShareDialogColumnIcon = ivShareItemShareDialogColumnIcon;
    this.tvShareItemShareDialogColumnName = tvShareItemShareDialogColumnName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemShareDialogColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not fitted to any container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemShareDialogColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the inflated root itself rather
    // than the parent, which is what bind needs. Attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.share_item_share_dialog_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemShareDialogColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_share_item_share_dialog_column_icon;
      ImageView ivShareItemShareDialogColumnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareItemShareDialogColumnIcon == null) {
        // A null here means no descendant of the view passed in carries the icon id, for example
        // when bind is given a view from another layout.
        break missingId;
      }

      id = R.id.tv_share_item_share_dialog_column_name;
      TextView tvShareItemShareDialogColumnName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareItemShareDialogColumnName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ShareItemShareDialogColumnBinding((ConstraintLayout) rootView,
          ivShareItemShareDialogColumnIcon, tvShareItemShareDialogColumnName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
