/*
 * Binds a ConstraintLayout that holds a title view, a ViewPager2 and a StrokeIndicatorView. bind
 * looks the three up among the root's descendants in that order and builds the binding only if all
 * of them exist. Otherwise it throws a NullPointerException naming the first missing id. Both
 * inflate overloads create the layout without attaching it and pass its root to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.indicator.StrokeIndicatorView;
import com.teltavia.newscomponent.R;

public final class NewsVpHeadLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View newsBlockTitleView;

  /**
   * A custom indicator view from the base component. Nothing in this class links it to
   * xhlViewPager, so any pairing between them is left to callers.
   */
  @NonNull
  public final StrokeIndicatorView viewPagerIndicator;

  @NonNull
  public final ViewPager2 xhlViewPager;

  private NewsVpHeadLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View newsBlockTitleView, @NonNull StrokeIndicatorView viewPagerIndicator,
      @NonNull ViewPager2 xhlViewPager) {
    this.rootView = rootView;
    this.newsBlockTitleView = newsBlockTitleView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.xhlViewPager = xhlViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVpHeadLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVpHeadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.news_vp_head_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVpHeadLineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If newsBlockTitleView and viewPagerIndicator are found but xhlViewPager is not, id ends as
    // R.id.xhlViewPager and that is the name reported.
    missingId: {
      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      StrokeIndicatorView viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.xhlViewPager;
      ViewPager2 xhlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (xhlViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NewsVpHeadLineBinding((ConstraintLayout) rootView, newsBlockTitleView,
          viewPagerIndicator, xhlViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
