/*
 * Binds the fragment_main_video layout, whose root is a ConstraintLayout holding a TabLayout, a
 * second ConstraintLayout, a FrameLayout and a ViewPager2. Both inflate overloads build the view
 * tree and pass its root to bind, the only caller of the private constructor, so each instance
 * holds all four children non-null and tied to that one root. Callers use the public fields
 * directly once inflation returns.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obbero.zijingcommentary.R;

public final class FragmentMainVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final FrameLayout videoSearch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout topLayout,
      @NonNull FrameLayout videoSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.videoSearch = videoSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater make layout params for the root from parent
    // without adding it; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainVideoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.video_search;
      FrameLayout videoSearch = ViewBindings.findChildViewById(rootView, id);
      if (videoSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root ConstraintLayout; a view of another
      // type throws ClassCastException.
      return new FragmentMainVideoBinding((ConstraintLayout) rootView, tabLayout, topLayout,
          videoSearch, viewPager);
    }
    // id still holds the lookup that failed, so if tabLayout is found but topLayout is not, the
    // exception names topLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
