/*
 * Wraps the rc_item_news_carousel layout so callers get typed references instead of looking views
 * up by id. inflate builds the view tree from that layout, adds it to a parent only on request,
 * and hands the root to bind. bind finds the two required children and returns a binding holding
 * them, or throws naming the first id it could not find. Callers then use the public fields for
 * the banner view and viewFirst, and getRoot for the root.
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

import com.teltavia.basecomponent.cq.ProgressBarBannerView;
import com.teltavia.newscomponent.R;

public final class RcItemNewsCarouselBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBannerView carouselProgressBarBannerView;

  @NonNull
  public final View viewFirst;

  /**
   * Private, so in this code instances come only from bind, after both children have been found
   * non-null.
   */
  private RcItemNewsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarBannerView carouselProgressBarBannerView, @NonNull View viewFirst) {
    this.rootView = rootView;
    this.carouselProgressBarBannerView = carouselProgressBarBannerView;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached; the manual addView below then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_news_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsCarouselBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report that view's id.
    int id;
    missingId: {
      id = R.id.carousel_progress_bar_banner_view;
      ProgressBarBannerView carouselProgressBarBannerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselProgressBarBannerView == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new RcItemNewsCarouselBinding((ConstraintLayout) rootView,
          carouselProgressBarBannerView, viewFirst);
    }
    // id still holds the last id tried, so if carousel_progress_bar_banner_view is missing the
    // message names it and view_first is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
