/*
 * Binds the news_component_item_hl_video layout, holding typed references to two ImageViews, a
 * CircleImageView and a TextView under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind resolves the four children by id in field order, then either builds the
 * binding through the private constructor or throws naming the first absent id.
 */
package com.teltavia.newscomponent.databinding;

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

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class NewsComponentItemHlVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final TextView tvNewsTitle;

  private NewsComponentItemHlVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView img1, @NonNull CircleImageView ivImg,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.img1 = img1;
    this.ivImg = ivImg;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentItemHlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentItemHlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_item_hl_video, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because parent is used here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentItemHlVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Example: if imageView, img1 and ivImg exist but tvNewsTitle does not, id ends as
    // R.id.tvNewsTitle and the message names only that resource.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast requires the layout root
      // to be a ConstraintLayout.
      return new NewsComponentItemHlVideoBinding((ConstraintLayout) rootView, imageView, img1,
          ivImg, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
