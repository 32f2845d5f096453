/*
 * Inflates or wraps the fragment_home_famous_comment layout and holds one reference to each of its
 * eight required child views, so callers use fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks each view up once in a fixed order. It then either builds the
 * binding through the private constructor or throws for the first view it cannot find. Every field
 * is final and set once, and getRoot returns the same root view that was handed to bind.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.home.widget.SpecialColumnView;
import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;

public final class FragmentHomeFamousCommentBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout appTopView;

  @NonNull
  public final ConstraintLayout childLevelTabLayout;

  @NonNull
  public final ImageView ivListSyncScrollBgImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final SpecialColumnView specialColumnView;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentHomeFamousCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout appTopView,
      @NonNull ConstraintLayout childLevelTabLayout, @NonNull ImageView ivListSyncScrollBgImage,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollableHost scrollHost,
      @NonNull SpecialColumnView specialColumnView, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appTopView = appTopView;
    this.childLevelTabLayout = childLevelTabLayout;
    this.ivListSyncScrollBgImage = ivListSyncScrollBgImage;
    this.recyclerView = recyclerView;
    this.scrollHost = scrollHost;
    this.specialColumnView = specialColumnView;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentHomeFamousCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView below is called
   * on it directly.
   */
  @NonNull
  public static FragmentHomeFamousCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching separately below lets bind receive the layout's own root rather than the parent,
    // which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_home_famous_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFamousCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out while id still names that view.
    // For example, if recyclerView is absent, the four earlier lookups succeed and id holds
    // R.id.recyclerView. The three later lookups are skipped, and only that name is reported even
    // if others are missing too.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_top_view;
      ConstraintLayout appTopView = ViewBindings.findChildViewById(rootView, id);
      if (appTopView == null) {
        break missingId;
      }

      id = R.id.childLevelTabLayout;
      ConstraintLayout childLevelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLevelTabLayout == null) {
        break missingId;
      }

      id = R.id.ivListSyncScrollBgImage;
      ImageView ivListSyncScrollBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivListSyncScrollBgImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.specialColumnView;
      SpecialColumnView specialColumnView = ViewBindings.findChildViewById(rootView, id);
      if (specialColumnView == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, so
      // bind must be given the layout's top view.
      return new FragmentHomeFamousCommentBinding((ConstraintLayout) rootView, appBar, appTopView,
          childLevelTabLayout, ivListSyncScrollBgImage, recyclerView, scrollHost,
          specialColumnView, viewPager2);
    }
    // Reached only through a break, so id is the lookup that failed; getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
