/*
 * Gives typed access to the children of the user_layout_user_home_page_btn layout: two ImageViews,
 * a TextView and a BLView under a ConstraintLayout root. Each field name is the camel-case form of
 * a snake_case view ID, so ivUserLayoutUserHomePageBtnIcon is found through
 * R.id.iv_user_layout_user_home_page_btn_icon. Renaming an ID in the layout therefore changes the
 * R constant that bind depends on. inflate creates the tree, attaches it if asked and hands it to
 * bind, which resolves every child before it builds the instance.
 */
package com.teltavia.usercomponent.databinding;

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

import com.noober.background.view.BLView;
import com.teltavia.usercomponent.R;

public final class UserLayoutUserHomePageBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemUserCenterAvatarArrowUserIndex;

  @NonNull
  public final ImageView ivUserLayoutUserHomePageBtnIcon;

  @NonNull
  public final TextView tvLayoutUserHomePageBtn;

  @NonNull
  public final BLView vUserLayoutUserHomePageBtnBg;

  private UserLayoutUserHomePageBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemUserCenterAvatarArrowUserIndex,
      @NonNull ImageView ivUserLayoutUserHomePageBtnIcon,
      @NonNull TextView tvLayoutUserHomePageBtn, @NonNull BLView vUserLayoutUserHomePageBtnBg) {
    this.rootView = rootView;
    this.ivItemUserCenterAvatarArrowUserIndex = ivItemUserCenterAvatarArrowUserIndex;
    this.ivUserLayoutUserHomePageBtnIcon = ivUserLayoutUserHomePageBtnIcon;
    this.tvLayoutUserHomePageBtn = tvLayoutUserHomePageBtn;
    this.vUserLayoutUserHomePageBtnBg = vUserLayoutUserHomePageBtnBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutUserHomePageBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutUserHomePageBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs.
    // attachToParent is honoured by the explicit addView instead.
    View root = inflater.inflate(R.layout.user_layout_user_home_page_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutUserHomePageBtnBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow the order of the fields, so the ID in the error message is the first
      // missing child in this order of four.
      id = R.id.iv_item_user_center_avatar_arrow_user_index;
      ImageView ivItemUserCenterAvatarArrowUserIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUserCenterAvatarArrowUserIndex == null) {
        break missingId;
      }

      id = R.id.iv_user_layout_user_home_page_btn_icon;
      ImageView ivUserLayoutUserHomePageBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLayoutUserHomePageBtnIcon == null) {
        break missingId;
      }

      id = R.id.tv_layout_user_home_page_btn;
      TextView tvLayoutUserHomePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUserHomePageBtn == null) {
        break missingId;
      }

      id = R.id.v_user_layout_user_home_page_btn_bg;
      BLView vUserLayoutUserHomePageBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (vUserLayoutUserHomePageBtnBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type fails with
      // ClassCastException, but only after all four children have been found.
      return new UserLayoutUserHomePageBtnBinding((ConstraintLayout) rootView,
          ivItemUserCenterAvatarArrowUserIndex, ivUserLayoutUserHomePageBtnIcon,
          tvLayoutUserHomePageBtn, vUserLayoutUserHomePageBtnBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
