/*
 * Binds a live news layout: a recycler list, a smart refresh layout, a tab view and four
 * BLTextViews under a ConstraintLayout root. inflate creates the tree from one layout resource and
 * passes it to bind, which looks up all seven children by ID and builds the binding only when each
 * is found; otherwise it throws, naming the first missing ID.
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

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTabView;
import com.teltavia.newscomponent.R;

public final class NewsComponentFragmentLiveNewsWithStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLTabView tabView;

  /**
   * tv1 to tv4 share one type, so the constructor's argument order alone decides which field gets
   * which view; reordering those arguments would still compile.
   */
  @NonNull
  public final BLTextView tv1;

  @NonNull
  public final BLTextView tv2;

  @NonNull
  public final BLTextView tv3;

  @NonNull
  public final BLTextView tv4;

  private NewsComponentFragmentLiveNewsWithStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull XHLTabView tabView, @NonNull BLTextView tv1, @NonNull BLTextView tv2,
      @NonNull BLTextView tv3, @NonNull BLTextView tv4) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.tabView = tabView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentFragmentLiveNewsWithStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and its XML layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentFragmentLiveNewsWithStatusLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_component_fragment_live_news_with_status_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentFragmentLiveNewsWithStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups in fixed order; each writes id first, so the break always leaves the ID of the
    // first view not found.
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.tabView;
      XHLTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      // Field names drop the underscore from the IDs tv_1 to tv_4, so search the layout by the
      // R.id name, not the field name.
      id = R.id.tv_1;
      BLTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      BLTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      BLTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      BLTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new NewsComponentFragmentLiveNewsWithStatusLayoutBinding((ConstraintLayout) rootView,
          mainRc, mainSwp, tabView, tv1, tv2, tv3, tv4);
    }
    // Example: if tv_3 is missing, id holds R.id.tv_3, tv_4 is never searched, and the message
    // names the tv_3 resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
