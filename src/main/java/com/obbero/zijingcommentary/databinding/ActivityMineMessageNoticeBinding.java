/*
 * Inflates or wraps the activity_mine_message_notice layout and binds four children of its
 * ConstraintLayout root: a RelativeLayout, a TabLayout, an XHLTopBar and a ViewPager2. inflate
 * always hands the new root to bind. bind either returns an object whose fields are all non-null
 * or throws before building anything, naming the first id it could not find.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityMineMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineMessageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout menuLayout, @NonNull TabLayout tabLayout, @NonNull XHLTopBar topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied. The resulting view is
    // meant to be set as content or attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own (false). Attaching happens below, so the root returned
    // to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_mine_message_notice, parent, false);
    // This needs a non-null parent when attachToParent is true. Otherwise parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMessageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The checks run in field order: menuLayout, tabLayout, topBar, viewPager. With both
      // tabLayout and viewPager missing, only tabLayout is reported.
      id = R.id.menuLayout;
      RelativeLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a ConstraintLayout, even when all four
      // ids were found.
      return new ActivityMineMessageNoticeBinding((ConstraintLayout) rootView, menuLayout, tabLayout,
          topBar, viewPager);
    }
    // id holds the lookup that broke out. getResourceName gives the package:type/name form, so a
    // missing viewPager reports "<package>:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
