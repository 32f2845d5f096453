/*
 * Binds the adapter_column_manage_remove_item layout, with a FrameLayout root, to a typed field
 * for its single title TextView. inflate delegates to bind, which returns an instance when the
 * title is found and otherwise throws a NullPointerException carrying the title's resource name.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class AdapterColumnManageRemoveItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView columnRemoveChildItemTitle;

  private AdapterColumnManageRemoveItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView columnRemoveChildItemTitle) {
    this.rootView = rootView;
    this.columnRemoveChildItemTitle = columnRemoveChildItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterColumnManageRemoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterColumnManageRemoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item root. It is added to
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_column_manage_remove_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterColumnManageRemoveItemBinding bind(@NonNull View rootView) {
    // Look up the required child view; on a miss, report its id.
    int id;
    // With a single lookup, a break here can only mean the title is missing.
    missingId: {
      id = R.id.column_remove_child_item_title;
      TextView columnRemoveChildItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnRemoveChildItemTitle == null) {
        break missingId;
      }

      return new AdapterColumnManageRemoveItemBinding((FrameLayout) rootView,
          columnRemoveChildItemTitle);
    }
    // Resolves the missing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
