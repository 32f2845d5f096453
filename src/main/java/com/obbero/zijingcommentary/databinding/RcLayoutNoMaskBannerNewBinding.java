/*
 * Holds the views of a banner layout whose root is a RelativeLayout, with a CircleImageView and a
 * TextView child. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * each child by id, so a built instance never holds a null view.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class RcLayoutNoMaskBannerNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivBanner;

  @NonNull
  public final TextView tvBanner;

  private RcLayoutNoMaskBannerNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBanner, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLayoutNoMaskBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLayoutNoMaskBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that addView below does the attaching, while parent still
    // shapes the root's layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.rc_layout_no_mask_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLayoutNoMaskBannerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBanner;
      CircleImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new RcLayoutNoMaskBannerNewBinding((RelativeLayout) rootView, ivBanner, tvBanner);
    }
    // If tvBanner is missing, the message ends with its full resource name, such as
    // package:id/tvBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
