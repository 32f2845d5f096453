/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single ImageCycleView, exposed
 * as a public field. Inflating runs through bind, which looks the child up by id and throws naming
 * that id if it is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.banner.ImageCycleView;
import com.teltavia.newscomponent.R;

public final class ProviderNewsCarouselNormal6Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so any other root type makes
   * the cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageCycleView providerNewsCarouselNormalView;

  private ProviderNewsCarouselNormal6Binding(@NonNull LinearLayout rootView,
      @NonNull ImageCycleView providerNewsCarouselNormalView) {
    this.rootView = rootView;
    this.providerNewsCarouselNormalView = providerNewsCarouselNormalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderNewsCarouselNormal6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderNewsCarouselNormal6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provider_news_carousel_normal_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderNewsCarouselNormal6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup happens, so a break always leaves id at this value and the message ends in
      // package:id/provider_news_carousel_normal_view.
      id = R.id.provider_news_carousel_normal_view;
      ImageCycleView providerNewsCarouselNormalView = ViewBindings.findChildViewById(rootView, id);
      if (providerNewsCarouselNormalView == null) {
        break missingId;
      }

      return new ProviderNewsCarouselNormal6Binding((LinearLayout) rootView,
          providerNewsCarouselNormalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
