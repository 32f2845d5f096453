/*
 * Binds the activity_main layout: inflate creates the ConstraintLayout-rooted tree and hands it to
 * bind, which finds the XHLBottomNavigationBar and ViewPager2 children by ID before the private
 * constructor stores them. An instance exists only if both children were found; otherwise bind
 * throws a NullPointerException naming the first missing ID.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLBottomNavigationBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLBottomNavigationBar themeHomeBottomParent;

  @NonNull
  public final ViewPager2 vp2ActivityMainConstructionContent;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLBottomNavigationBar themeHomeBottomParent,
      @NonNull ViewPager2 vp2ActivityMainConstructionContent) {
    this.rootView = rootView;
    this.themeHomeBottomParent = themeHomeBottomParent;
    this.vp2ActivityMainConstructionContent = vp2ActivityMainConstructionContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the false argument leaves attaching to the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This ID is camel-case while the pager's uses underscores, and each must match the layout
      // exactly; a missing bottom bar is reported ahead of the pager because it is checked first.
      id = R.id.themeHomeBottomParent;
      XHLBottomNavigationBar themeHomeBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (themeHomeBottomParent == null) {
        break missingId;
      }

      id = R.id.vp2_activity_main_construction_content;
      ViewPager2 vp2ActivityMainConstructionContent = ViewBindings.findChildViewById(rootView, id);
      if (vp2ActivityMainConstructionContent == null) {
        break missingId;
      }

      // Both children were found; the cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException if it is not.
      return new ActivityMainBinding((ConstraintLayout) rootView, themeHomeBottomParent,
          vp2ActivityMainConstructionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
