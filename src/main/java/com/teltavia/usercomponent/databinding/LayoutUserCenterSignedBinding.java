/*
 * Binds layout_user_center_signed, a BLConstraintLayout root holding an ImageView and a TextView
 * under the same two ids that LayoutUserCenterSignBinding looks up. Because the ids match, either
 * layout's root would pass the lookups of the other class's bind; what differs is the layout
 * resource each inflate loads. inflate creates the tree, bind resolves the icon and then the text,
 * and the constructor receives both.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.teltavia.usercomponent.R;

public final class LayoutUserCenterSignedBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutUserCenterSignedIcon;

  /**
   * Set once in the constructor and never reassigned, so callers can keep the reference for as
   * long as they keep this binding.
   */
  @NonNull
  public final TextView tvLayoutUserCenterSignedText;

  private LayoutUserCenterSignedBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivLayoutUserCenterSignedIcon,
      @NonNull TextView tvLayoutUserCenterSignedText) {
    this.rootView = rootView;
    this.ivLayoutUserCenterSignedIcon = ivLayoutUserCenterSignedIcon;
    this.tvLayoutUserCenterSignedText = tvLayoutUserCenterSignedText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCenterSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCenterSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_center_signed, parent, false);
    // attachToParent is applied only here, after inflation, so the inflater's result is always the
    // layout root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCenterSignedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The icon is looked up first, so when both children are missing the error names the icon's
    // id.
    missingId: {
      id = R.id.iv_layout_user_center_signed_icon;
      ImageView ivLayoutUserCenterSignedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutUserCenterSignedIcon == null) {
        break missingId;
      }

      id = R.id.tv_layout_user_center_signed_text;
      TextView tvLayoutUserCenterSignedText = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutUserCenterSignedText == null) {
        break missingId;
      }

      return new LayoutUserCenterSignedBinding((BLConstraintLayout) rootView,
          ivLayoutUserCenterSignedIcon, tvLayoutUserCenterSignedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
