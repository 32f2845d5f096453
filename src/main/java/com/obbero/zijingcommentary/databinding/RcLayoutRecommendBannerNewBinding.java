/*
 * Holds the views of a banner layout whose root is a FrameLayout, with two CircleImageView
 * children, ivBanner and ivBannerMask, and a TextView. The inflate overloads inflate the layout
 * and hand the root to bind. Bind looks up the three children by id in a fixed order and
 * constructs the instance only when all are found.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.image.CircleImageView;

public final class RcLayoutRecommendBannerNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivBanner;

  /**
   * This field has the same type as ivBanner, so the compiler cannot catch the two being passed to
   * the constructor in swapped order.
   */
  @NonNull
  public final CircleImageView ivBannerMask;

  @NonNull
  public final TextView tvBanner;

  private RcLayoutRecommendBannerNewBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivBanner, @NonNull CircleImageView ivBannerMask,
      @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivBannerMask = ivBannerMask;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcLayoutRecommendBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcLayoutRecommendBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, addView attaches it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rc_layout_recommend_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcLayoutRecommendBannerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBanner;
      CircleImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in the order ivBanner, ivBannerMask, tvBanner. If both the mask and the text
      // view are missing, only ivBannerMask is reported.
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerMask;
      CircleImageView ivBannerMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerMask == null) {
        break missingId;
      }

      id = R.id.tvBanner;
      TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new RcLayoutRecommendBannerNewBinding((FrameLayout) rootView, ivBanner, ivBannerMask,
          tvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
