/*
 * Binds the adapter_item_district layout, whose ConstraintLayout root doubles as the menu
 * container, to its image and text children. inflate builds the tree and calls bind, which takes
 * the container from the root and looks up the two children by ID, throwing with the ID's name if
 * either is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class AdapterItemDistrictBinding implements ViewBinding {
  /**
   * Refers to the same object as menuContainer, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final CircleImageView menuImg;

  @NonNull
  public final TextView menuTv;

  private AdapterItemDistrictBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuContainer, @NonNull CircleImageView menuImg,
      @NonNull TextView menuTv) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
    this.menuImg = menuImg;
    this.menuTv = menuTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is attached below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so it is taken by cast instead of an ID search; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // sought.
      ConstraintLayout menuContainer = (ConstraintLayout) rootView;

      // Image before text: if both are missing, the message names menuImg.
      id = R.id.menuImg;
      CircleImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      return new AdapterItemDistrictBinding((ConstraintLayout) rootView, menuContainer, menuImg,
          menuTv);
    }
    // Only reached through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
