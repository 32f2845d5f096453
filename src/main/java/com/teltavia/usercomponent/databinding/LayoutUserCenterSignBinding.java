/*
 * Binds layout_user_center_sign, a BLConstraintLayout root holding one ImageView and one TextView.
 * It looks them up by iv_layout_user_center_signed_icon and tv_layout_user_center_signed_text, the
 * same ids that LayoutUserCenterSignedBinding uses. inflate creates the tree, then bind resolves
 * both children and builds the instance.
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

public final class LayoutUserCenterSignBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayoutUserCenterSignedIcon;

  @NonNull
  public final TextView tvLayoutUserCenterSignedText;

  /**
   * Private, so only bind can create an instance, and bind does so only after both children were
   * found.
   */
  private LayoutUserCenterSignBinding(@NonNull BLConstraintLayout rootView,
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
  public static LayoutUserCenterSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root of layout_user_center_sign must be a BLConstraintLayout, because bind casts to that
    // type once the two lookups pass.
    View root = inflater.inflate(R.layout.layout_user_center_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCenterSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      return new LayoutUserCenterSignBinding((BLConstraintLayout) rootView,
          ivLayoutUserCenterSignedIcon, tvLayoutUserCenterSignedText);
    }
    // Reports the failing id by its resource name. For example, it names
    // tv_layout_user_center_signed_text when the icon was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
