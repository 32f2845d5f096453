/*
 * Inflates or wraps the item_menu_rc_layout layout and exposes two required children plus
 * menuContainer, which is the root ConstraintLayout itself under a second name. Both inflate
 * overloads end in bind, where the root is cast first and the children are then looked up in
 * order.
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

public final class ItemMenuRcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final CircleImageView menuImg;

  @NonNull
  public final TextView menuTv;

  /**
   * Private, so every instance comes from bind.
   */
  private ItemMenuRcLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMenuRcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuRcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point; a true flag is honoured by addView below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_rc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuRcLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    ConstraintLayout menuContainer = (ConstraintLayout) rootView;

    // Because menuContainer is cast from the root before any lookup, a root that is not a
    // ConstraintLayout throws ClassCastException before any child is checked; the child lookups
    // search only below the root, so the root's own id would never be found by them.
    int id;
    // The first missing child leaves the block with id naming it; if menuImg is missing, menuTv is
    // never checked.
    missingId: {
      id = R.id.menuImg;
      // A view of a class other than CircleImageView under this id throws ClassCastException
      // rather than reaching the error path.
      CircleImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menuTv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same object as menuContainer.
      return new ItemMenuRcLayoutBinding((ConstraintLayout) rootView, menuContainer, menuImg,
          menuTv);
    }
    // Only the first missing id is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
