/*
 * Wraps the views of the activity_home_search_new layout in typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds all ten named children below the root and stops with an exception at the first
 * one that is absent. Otherwise it passes them, with the root, to the private constructor. Each
 * field is set once, and getRoot returns the same root that the caller places on screen.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;

public final class ActivityHomeSearchNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views below are read directly
   * by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hotSearchLayout;

  @NonNull
  public final ImageView ivSyLogo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchContent;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout userSearchLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   * The argument order must match the order in which bind passes the views.
   */
  private ActivityHomeSearchNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotSearchLayout, @NonNull ImageView ivSyLogo,
      @NonNull LinearLayout llTop, @NonNull XHLRecycleview mainRc, @NonNull TextView searchCancel,
      @NonNull EditText searchContent, @NonNull ImageView searchDelete,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout userSearchLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.hotSearchLayout = hotSearchLayout;
    this.ivSyLogo = ivSyLogo;
    this.llTop = llTop;
    this.mainRc = mainRc;
    this.searchCancel = searchCancel;
    this.searchContent = searchContent;
    this.searchDelete = searchDelete;
    this.tabLayout = tabLayout;
    this.userSearchLayout = userSearchLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent therefore only supplies layout
    // parameters, and the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_home_search_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast in
   * the return statement throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityHomeSearchNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if search_content is absent, the lookups stop there and the
    // message names search_content, even when views checked later are also missing.
    missingId: {
      id = R.id.hotSearchLayout;
      ConstraintLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchLayout == null) {
        break missingId;
      }

      id = R.id.ivSyLogo;
      ImageView ivSyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSyLogo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_content;
      EditText searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_delete;
      ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
      if (searchDelete == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userSearchLayout;
      ConstraintLayout userSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSearchLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityHomeSearchNewBinding((ConstraintLayout) rootView, hotSearchLayout,
          ivSyLogo, llTop, mainRc, searchCancel, searchContent, searchDelete, tabLayout,
          userSearchLayout, viewPager);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
