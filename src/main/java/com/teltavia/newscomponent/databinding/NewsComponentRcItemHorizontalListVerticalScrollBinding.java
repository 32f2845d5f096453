/*
 * Wraps one inflated list-item layout and exposes its four required child views as final fields,
 * so callers skip repeated findViewById calls. Both inflate overloads funnel into bind, which
 * resolves every child under the root and then either builds the binding or throws. A returned
 * instance therefore never holds a null view. getRoot hands back the ConstraintLayout that the
 * layout's top view must be.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.teltavia.newscomponent.R;

public final class NewsComponentRcItemHorizontalListVerticalScrollBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvBottomMore;

  private NewsComponentRcItemHorizontalListVerticalScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View newsBlockTitleView,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvBottomMore) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.newsBlockTitleView = newsBlockTitleView;
    this.recyclerView = recyclerView;
    this.tvBottomMore = tvBottomMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsComponentRcItemHorizontalListVerticalScrollBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemHorizontalListVerticalScrollBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately so that bind receives the inflated root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.news_component_rc_item_horizontal_list_vertical_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemHorizontalListVerticalScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // In this labeled block, any failed lookup breaks out with id still holding the resource being
    // sought, so reaching the code after the block always means failure.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup is generic, so a child of another class under this ID fails with
      // ClassCastException instead of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBottomMore;
      BLTextView tvBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMore == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new NewsComponentRcItemHorizontalListVerticalScrollBinding((ConstraintLayout) rootView,
          bottomLine, newsBlockTitleView, recyclerView, tvBottomMore);
    }
    // Example: if bottom_line and newsBlockTitleView resolve but recyclerView does not, id equals
    // R.id.recyclerView and the message ends with its full name, of the form
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
