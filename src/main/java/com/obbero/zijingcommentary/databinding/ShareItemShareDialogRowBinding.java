/*
 * Holds the views of a layout with a ConstraintLayout root and one RecyclerView child. The inflate
 * overloads inflate the layout and pass the root to bind, which finds the RecyclerView by id. If
 * it is absent, bind throws a NullPointerException naming the id.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class ShareItemShareDialogRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShareItemShareDialogRowList;

  private ShareItemShareDialogRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShareItemShareDialogRowList) {
    this.rootView = rootView;
    this.rvShareItemShareDialogRowList = rvShareItemShareDialogRowList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemShareDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemShareDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_item_share_dialog_row, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemShareDialogRowBinding bind(@NonNull View rootView) {
    // The id is set before the lookup so the error path below can still name it. With a single
    // child, the labeled block serves only as the exit for the null case.
    int id;
    missingId: {
      id = R.id.rv_share_item_share_dialog_row_list;
      RecyclerView rvShareItemShareDialogRowList = ViewBindings.findChildViewById(rootView, id);
      if (rvShareItemShareDialogRowList == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new ShareItemShareDialogRowBinding((ConstraintLayout) rootView,
          rvShareItemShareDialogRowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
