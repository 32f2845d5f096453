/*
 * Binds the row layout rc_item_roll_list_title_1, which has a ConstraintLayout root, and exposes
 * its single child, the RecyclerView rvRollList. inflate builds the tree and passes its root to
 * bind, which finds the list by id and wraps the root and list in a binding that does not change.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class RcItemRollListTitle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRollList;

  private RcItemRollListTitle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRollList) {
    this.rootView = rootView;
    this.rvRollList = rvRollList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRollListTitle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRollListTitle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the row root rather than parent; a true attachToParent then
    // adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_roll_list_title_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRollListTitle1Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // With only one lookup, id can only be R.id.rvRollList when the block breaks, so every failure
    // message names rvRollList.
    missingId: {
      id = R.id.rvRollList;
      RecyclerView rvRollList = ViewBindings.findChildViewById(rootView, id);
      if (rvRollList == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after the list
      // was found.
      return new RcItemRollListTitle1Binding((ConstraintLayout) rootView, rvRollList);
    }
    // getResourceName turns the id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
