/*
 * Inflates or wraps the fragment_main_magazine layout and holds its five required children: a
 * search container, a TabLayout, a title image, topLayout and a ViewPager2. Both inflate overloads
 * end in bind. bind looks each child up once in field order, builds the binding when all are
 * present and throws naming the first missing one otherwise. The binding only holds references; it
 * does not link the tabs to the pager.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbero.zijingcommentary.R;

public final class FragmentMainMagazineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout magazineSearchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topBarTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, and only after all five lookups succeeded, so no field is ever null.
   */
  private FragmentMainMagazineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout magazineSearchLayout, @NonNull TabLayout tabLayout,
      @NonNull ImageView topBarTitle, @NonNull ConstraintLayout topLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magazineSearchLayout = magazineSearchLayout;
    this.tabLayout = tabLayout;
    this.topBarTitle = topBarTitle;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMagazineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so a parent is required
   * whenever attaching.
   */
  @NonNull
  public static FragmentMainMagazineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so bind receives this layout's root, not the parent the
    // inflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_main_magazine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMagazineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order decides the reported view. If both tabLayout and viewPager are missing, the
    // break happens at tabLayout with id set to R.id.tabLayout, so only that name appears in the
    // message.
    missingId: {
      id = R.id.magazine_search_layout;
      FrameLayout magazineSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (magazineSearchLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      ImageView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, before any missing-view
      // error could be raised.
      return new FragmentMainMagazineBinding((ConstraintLayout) rootView, magazineSearchLayout,
          tabLayout, topBarTitle, topLayout, viewPager);
    }
    // Reached only by breaking out, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
