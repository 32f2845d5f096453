/*
 * Exposes a list view and the refresh container wrapping it, from one layout under a
 * ConstraintLayout root, as typed fields. inflate only builds the view tree and defers to bind.
 * bind checks the two ids in order and throws a NullPointerException with the resource name of the
 * first one missing. Once built, the instance just hands out the stored references.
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

public final class FragmentStandardNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview rvFragmentStandardNewsList;

  @NonNull
  public final XHLSmartRefreshLayout srlFragmentStandardNewsListRefresher;

  private FragmentStandardNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview rvFragmentStandardNewsList,
      @NonNull XHLSmartRefreshLayout srlFragmentStandardNewsListRefresher) {
    this.rootView = rootView;
    this.rvFragmentStandardNewsList = rvFragmentStandardNewsList;
    this.srlFragmentStandardNewsListRefresher = srlFragmentStandardNewsListRefresher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandardNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandardNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root parent-based layout params without attaching.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_standard_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandardNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the underscore resource name, not the camel-case field name.
      id = R.id.rv_fragment_standard_news_list;
      XHLRecycleview rvFragmentStandardNewsList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentStandardNewsList == null) {
        break missingId;
      }

      id = R.id.srl_fragment_standard_news_list_refresher;
      XHLSmartRefreshLayout srlFragmentStandardNewsListRefresher = ViewBindings.findChildViewById(rootView, id);
      if (srlFragmentStandardNewsListRefresher == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentStandardNewsListBinding((ConstraintLayout) rootView,
          rvFragmentStandardNewsList, srlFragmentStandardNewsListRefresher);
    }
    // For example, with the list present but the refresher absent, id holds
    // R.id.srl_fragment_standard_news_list_refresher when the block is left, and that full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
