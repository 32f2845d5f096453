/*
 * Binds the row layout rc_item_recommend_video_more, which has a ConstraintLayout root: a divider,
 * a title view, a NestedScrollableHost and a custom recycler view, plus myContainer. bind looks up
 * four children by id, fills myContainer with the root itself and then builds the binding; a
 * missing child ends in a NullPointerException that names its id. inflate only creates the tree
 * and passes the root to bind.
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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class RcItemRecommendVideoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object that getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private RcItemRecommendVideoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout myContainer,
      @NonNull View newsBlockTitleView, @NonNull XHLRecycleview recyclerView,
      @NonNull NestedScrollableHost scrollHost) {
    this.rootView = rootView;
    this.divider = divider;
    this.myContainer = myContainer;
    this.newsBlockTitleView = newsBlockTitleView;
    this.recyclerView = recyclerView;
    this.scrollHost = scrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRecommendVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRecommendVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the row root with layout params from parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_recommend_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRecommendVideoMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each missing child breaks to the throw with id set to it. For example, if divider,
    // newsBlockTitleView and recyclerView are found but scrollHost is not, id is R.id.scrollHost
    // and the message names scrollHost.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even if a later child is also missing.
      ConstraintLayout myContainer = (ConstraintLayout) rootView;

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      // The root is cast a second time here; this always succeeds because the cast above already
      // passed.
      return new RcItemRecommendVideoMoreBinding((ConstraintLayout) rootView, divider, myContainer,
          newsBlockTitleView, recyclerView, scrollHost);
    }
    // The resource name in package:type/entry form identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
