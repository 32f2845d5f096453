/*
 * Gives typed access to the views of the fragment_hot_line_peng_shui layout: a tab bar, a
 * ViewPager2, a divider, a refresh layout and a scroll host, all under a ConstraintLayout root.
 * Both inflate overloads end in bind, and bind can also be called on a view inflated elsewhere.
 * bind constructs the binding only after all five children are found, so each public field of an
 * instance is non-null.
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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.newscomponent.R;

public final class FragmentHotLinePengShuiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTabLayout childLevelTab;

  @NonNull
  public final ViewPager2 childLevelVp;

  @NonNull
  public final View divider;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final NestedScrollableHost vpScrollHost;

  private FragmentHotLinePengShuiBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTabLayout childLevelTab, @NonNull ViewPager2 childLevelVp,
      @NonNull View divider, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull NestedScrollableHost vpScrollHost) {
    this.rootView = rootView;
    this.childLevelTab = childLevelTab;
    this.childLevelVp = childLevelVp;
    this.divider = divider;
    this.mainSwp = mainSwp;
    this.vpScrollHost = vpScrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotLinePengShuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLinePengShuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true. parent only supplies
    // layout params for the root, and the addView below does the attaching, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.fragment_hot_line_peng_shui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLinePengShuiBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the first view not
    // found. Lookups run in field order, so if both childLevelVp and mainSwp are absent, only
    // childLevelVp is reported.
    int id;
    missingId: {
      id = R.id.childLevelTab;
      XHLTabLayout childLevelTab = ViewBindings.findChildViewById(rootView, id);
      if (childLevelTab == null) {
        break missingId;
      }

      id = R.id.childLevelVp;
      ViewPager2 childLevelVp = ViewBindings.findChildViewById(rootView, id);
      if (childLevelVp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.vpScrollHost;
      NestedScrollableHost vpScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (vpScrollHost == null) {
        break missingId;
      }

      return new FragmentHotLinePengShuiBinding((ConstraintLayout) rootView, childLevelTab,
          childLevelVp, divider, mainSwp, vpScrollHost);
    }
    // getResourceName turns the number into a name of the form package:id/entry. A missing divider
    // therefore yields a message ending in id/divider rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
