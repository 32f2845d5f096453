/*
 * Wraps item_home_topic_banner_layout, whose root is a CardView holding a circular image and a
 * title text. inflate hands the new tree to bind, which looks up both children. bind throws an
 * exception naming the first child that is absent, and otherwise builds the binding around the
 * card.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.newscomponent.R;

public final class ItemHomeTopicBannerLayoutBinding implements ViewBinding {
  /**
   * The card root, which getRoot returns with its CardView type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivItemXhlBannerImage;

  @NonNull
  public final TextView tvItemXhlBannerTitle;

  private ItemHomeTopicBannerLayoutBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivItemXhlBannerImage, @NonNull TextView tvItemXhlBannerTitle) {
    this.rootView = rootView;
    this.ivItemXhlBannerImage = ivItemXhlBannerImage;
    this.tvItemXhlBannerTitle = tvItemXhlBannerTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params but not attached. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_topic_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_xhl_banner_image;
      CircleImageView ivItemXhlBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemXhlBannerImage == null) {
        break missingId;
      }

      // This line runs only after the image lookup succeeded, so a break here always names
      // tv_item_xhl_banner_title.
      id = R.id.tv_item_xhl_banner_title;
      TextView tvItemXhlBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemXhlBannerTitle == null) {
        break missingId;
      }

      // bind requires the root to be a CardView; any other root type throws ClassCastException at
      // this cast.
      return new ItemHomeTopicBannerLayoutBinding((CardView) rootView, ivItemXhlBannerImage,
          tvItemXhlBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
