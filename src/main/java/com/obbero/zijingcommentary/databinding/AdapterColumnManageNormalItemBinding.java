/*
 * Binds the adapter_column_manage_normal_item layout, whose root is a FrameLayout, to typed fields
 * for a delete ImageView and a title TextView. inflate inflates the layout and calls bind, which
 * finds both views by id and returns an instance only if both exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterColumnManageNormalItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView columnManageChildItemDelete;

  @NonNull
  public final TextView columnManageChildItemTitle;

  private AdapterColumnManageNormalItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView columnManageChildItemDelete, @NonNull TextView columnManageChildItemTitle) {
    this.rootView = rootView;
    this.columnManageChildItemDelete = columnManageChildItemDelete;
    this.columnManageChildItemTitle = columnManageChildItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColumnManageNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColumnManageNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_column_manage_normal_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColumnManageNormalItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; on the first miss, report its id.
    int id;
    // The delete view is checked first. If both views are missing, the message names the delete
    // view and the title is never looked up.
    missingId: {
      id = R.id.column_manage_child_item_delete;
      ImageView columnManageChildItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (columnManageChildItemDelete == null) {
        break missingId;
      }

      id = R.id.column_manage_child_item_title;
      TextView columnManageChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnManageChildItemTitle == null) {
        break missingId;
      }

      return new AdapterColumnManageNormalItemBinding((FrameLayout) rootView,
          columnManageChildItemDelete, columnManageChildItemTitle);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
