/*
 * Binds the fragment_news_normal_top_plf_layout layout, whose required views are a list view
 * mainRc and a refresh layout mainSwp. inflate builds the view tree and hands it to bind. bind
 * checks both ids in order and returns a binding only when each one is found; otherwise it throws
 * NullPointerException naming the first missing id.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class FragmentNewsNormalTopPlfLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private FragmentNewsNormalTopPlfLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsNormalTopPlfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsNormalTopPlfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so root is always the layout's own top view and
    // can be passed to bind; attachment, when asked for, happens through addView.
    View root = inflater.inflate(R.layout.fragment_news_normal_top_plf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsNormalTopPlfLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      // Only reached when mainRc was found. A layout lacking just mainSwp therefore fails here,
      // with id left at R.id.mainSwp.
      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      // Reached only when both lookups returned views, which is what lets the public fields be
      // marked @NonNull.
      return new FragmentNewsNormalTopPlfLayoutBinding((ConstraintLayout) rootView, mainRc,
          mainSwp);
    }
    // Runs only after a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
