/*
 * Wraps one inflated adapter_widget_item_special_column layout, whose root is a ConstraintLayout,
 * and keeps direct references to six views found under that root so callers avoid repeated
 * lookups. Control runs from inflate, which builds the view tree, into bind, which looks up each
 * required child by ID and hands them all to the private constructor. If a required view is
 * absent, bind stops with a NullPointerException naming the first missing ID, so an instance
 * exists only when every looked-up field is non-null.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class AdapterWidgetItemSpecialColumnBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id._special_column_item_container, so the field and the layout ID are spelled
   * differently; renaming either means keeping the lookup in bind in step.
   */
  @NonNull
  public final LinearLayout SpecialColumnItemContainer;

  @NonNull
  public final CircleImageView specialColumnItemAvatar;

  @NonNull
  public final CardView specialColumnItemCardView;

  @NonNull
  public final View specialColumnItemLeftView;

  @NonNull
  public final TextView specialColumnItemName;

  @NonNull
  public final TextView specialColumnItemStatus;

  /**
   * Private so instances come only from bind, which has already checked each argument against the
   * tree.
   */
  private AdapterWidgetItemSpecialColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout SpecialColumnItemContainer,
      @NonNull CircleImageView specialColumnItemAvatar, @NonNull CardView specialColumnItemCardView,
      @NonNull View specialColumnItemLeftView, @NonNull TextView specialColumnItemName,
      @NonNull TextView specialColumnItemStatus) {
    this.rootView = rootView;
    this.SpecialColumnItemContainer = SpecialColumnItemContainer;
    this.specialColumnItemAvatar = specialColumnItemAvatar;
    this.specialColumnItemCardView = specialColumnItemCardView;
    this.specialColumnItemLeftView = specialColumnItemLeftView;
    this.specialColumnItemName = specialColumnItemName;
    this.specialColumnItemStatus = specialColumnItemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWidgetItemSpecialColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWidgetItemSpecialColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // parent while leaving the adding to the step below; the returned view is the layout's own
    // root, not parent.
    View root = inflater.inflate(R.layout.adapter_widget_item_special_column, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWidgetItemSpecialColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found;
    // reaching the return means all six were found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id._special_column_item_container;
      LinearLayout SpecialColumnItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (SpecialColumnItemContainer == null) {
        break missingId;
      }

      id = R.id.special_column_item_avatar;
      CircleImageView specialColumnItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnItemAvatar == null) {
        break missingId;
      }

      id = R.id.special_column_item_card_view;
      CardView specialColumnItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnItemCardView == null) {
        break missingId;
      }

      id = R.id.special_column_item_left_view;
      View specialColumnItemLeftView = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnItemLeftView == null) {
        break missingId;
      }

      id = R.id.special_column_item_name;
      TextView specialColumnItemName = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnItemName == null) {
        break missingId;
      }

      id = R.id.special_column_item_status;
      TextView specialColumnItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnItemStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a root
      // taken from a different layout.
      return new AdapterWidgetItemSpecialColumnBinding((ConstraintLayout) rootView,
          SpecialColumnItemContainer, specialColumnItemAvatar, specialColumnItemCardView,
          specialColumnItemLeftView, specialColumnItemName, specialColumnItemStatus);
    }
    // Converts the numeric ID into its package:type/entry resource name so the message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
