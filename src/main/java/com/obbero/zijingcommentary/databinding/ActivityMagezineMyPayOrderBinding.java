/*
 * Binds the activity_magezine_my_pay_order layout to an object exposing its root and five named
 * children: a menu RelativeLayout, a TabLayout, a top bar, a ConstraintLayout and a ViewPager2.
 * inflate builds the tree and passes it to bind. bind finds each child below the root in a fixed
 * order and either constructs the binding or throws, naming the first missing ID.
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

public final class ActivityMagezineMyPayOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout menuLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and reached only from bind, once all five views are known to be non-null.
   */
  private ActivityMagezineMyPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout menuLayout, @NonNull TabLayout tabLayout,
      @NonNull XHLTopBar topBar, @NonNull ConstraintLayout topLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.tabLayout = tabLayout;
    this.topBar = topBar;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagezineMyPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagezineMyPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. The parent, if any, only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_magezine_my_pay_order, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagezineMyPayOrderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. If both
    // tabLayout and viewPager are missing, only tabLayout is reported, because it is checked
    // first.
    missingId: {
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

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityMagezineMyPayOrderBinding((ConstraintLayout) rootView, menuLayout,
          tabLayout, topBar, topLayout, viewPager);
    }
    // Turns the integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
