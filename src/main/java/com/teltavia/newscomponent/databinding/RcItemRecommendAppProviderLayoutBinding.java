/*
 * Binds the row layout rc_item_recommend_app_provider_layout, which has a ConstraintLayout root,
 * and exposes a divider and a title view as plain View fields next to the root. Both inflate
 * overloads end in bind. bind finds both ids and either builds the binding or throws a
 * NullPointerException naming the first one that is absent.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class RcItemRecommendAppProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View newsBlockTitleView;

  private RcItemRecommendAppProviderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull View newsBlockTitleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.newsBlockTitleView = newsBlockTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRecommendAppProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRecommendAppProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the row root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_recommend_app_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRecommendAppProviderLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookups run in field order, divider then newsBlockTitleView. If the divider is absent,
    // the break leaves id as R.id.divider and the title view is never searched for.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type passes
      // both lookups and then throws ClassCastException.
      return new RcItemRecommendAppProviderLayoutBinding((ConstraintLayout) rootView, divider,
          newsBlockTitleView);
    }
    // The resource name gives the message the readable id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
