/*
 * Binds the TV news list layout, a ConstraintLayout root with a top bar and a FrameLayout, to
 * typed fields. The inflate overloads inflate the layout without attaching it, add it to the
 * parent by hand when asked, and hand the root to bind. bind checks the top bar first and the
 * frame second, so when both are absent the error names the top bar's id.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.newscomponent.R;

public final class ActivityNewsTvListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar newsTVTopBar;

  @NonNull
  public final FrameLayout tvListFrameLayout;

  private ActivityNewsTvListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTopBar newsTVTopBar, @NonNull FrameLayout tvListFrameLayout) {
    this.rootView = rootView;
    this.newsTVTopBar = newsTVTopBar;
    this.tvListFrameLayout = tvListFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsTvListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsTvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_news_tv_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsTvListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.newsTVTopBar;
      XHLTopBar newsTVTopBar = ViewBindings.findChildViewById(rootView, id);
      if (newsTVTopBar == null) {
        break missingId;
      }

      id = R.id.tvListFrameLayout;
      FrameLayout tvListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvListFrameLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout for the cast
      // to hold.
      return new ActivityNewsTvListBinding((ConstraintLayout) rootView, newsTVTopBar,
          tvListFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
