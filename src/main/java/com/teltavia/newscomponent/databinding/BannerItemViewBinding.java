/*
 * Holds typed references into the banner item layout: a ConstraintLayout root with a
 * CircleImageView image and a TextView title. inflate creates the tree and hands it to bind. bind
 * resolves both children by ID, so a returned binding always holds non-null views and otherwise
 * the call throws.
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

public final class BannerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivBannerImage;

  @NonNull
  public final TextView tvBannerTitle;

  private BannerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBannerImage, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the banner root rather than the parent. The
    // explicit addView below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; when one is missing, id holds its ID.
    int id;
    missingId: {
      id = R.id.ivBannerImage;
      CircleImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      // id moves to R.id.tvBannerTitle only after the image is found. A missing title therefore
      // reports tvBannerTitle, and a missing image reports ivBannerImage.
      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException.
      return new BannerItemViewBinding((ConstraintLayout) rootView, ivBannerImage, tvBannerTitle);
    }
    // This line is reached only through break missingId, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
