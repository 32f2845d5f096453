/*
 * Wraps one inflated layout with a banner, a header image and a more-text view under a
 * ConstraintLayout root. bind finds banner, headImg and tvMore by id in that order and throws on
 * the first one missing. parentProvider needs no lookup because it is the root itself, so the
 * binding exposes the root twice.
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

import com.teltavia.basecomponent.view.banner.XHLBannerView;
import com.teltavia.newscomponent.R;

public final class ProviderNewsFastWithViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLBannerView banner;

  @NonNull
  public final ImageView headImg;

  /**
   * Same object as rootView, set from the root by bind rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout parentProvider;

  @NonNull
  public final TextView tvMore;

  private ProviderNewsFastWithViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLBannerView banner, @NonNull ImageView headImg,
      @NonNull ConstraintLayout parentProvider, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.banner = banner;
    this.headImg = headImg;
    this.parentProvider = parentProvider;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNewsFastWithViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNewsFastWithViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only lends layout params. The root is added by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_news_fast_with_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNewsFastWithViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      XHLBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.headImg;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      // Reaching this cast means banner and headImg were both found. Had headImg been absent, the
      // block would already have broken with id still R.id.headImg, and the message would end in
      // package:id/headImg.
      ConstraintLayout parentProvider = (ConstraintLayout) rootView;

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ProviderNewsFastWithViewpagerBinding((ConstraintLayout) rootView, banner, headImg,
          parentProvider, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
