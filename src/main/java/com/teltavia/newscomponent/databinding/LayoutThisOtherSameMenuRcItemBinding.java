/*
 * Binds a menu item layout: inflate builds the tree and bind turns its root into an object
 * exposing the container, a circular image and a label. The root itself serves as menuContainer,
 * so only the image and the text are looked up by id, image first.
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

/** @noinspection ALL*/
public final class LayoutThisOtherSameMenuRcItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final CircleImageView menuImg;

  @NonNull
  public final TextView menuTv;

  private LayoutThisOtherSameMenuRcItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutThisOtherSameMenuRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThisOtherSameMenuRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the returned root is the item's own layout;
    // when attachToParent is true a parent must be supplied, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_this_other_same_menu_rc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThisOtherSameMenuRcItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than by id because the lookup searches only the root's
      // descendants; menuContainer and rootView end up as the same object.
      ConstraintLayout menuContainer = (ConstraintLayout) rootView;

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

      return new LayoutThisOtherSameMenuRcItemBinding((ConstraintLayout) rootView, menuContainer,
          menuImg, menuTv);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names menuImg or menuTv accordingly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
