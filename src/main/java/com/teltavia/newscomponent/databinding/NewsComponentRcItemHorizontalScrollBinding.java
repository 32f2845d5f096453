/*
 * Binds the horizontal-scroll item layout. Inflation yields a ConstraintLayout root whose title
 * view, RollingRecyclerView and NestedScrollableHost are resolved once and kept in final fields.
 * Each inflate overload delegates to bind. bind either returns a complete binding or throws,
 * naming the first absent child in the order title, list, host.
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
import com.teltavia.newscomponent.R;
import com.teltavia.newscomponent.view.RollingRecyclerView;

public final class NewsComponentRcItemHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final RollingRecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private NewsComponentRcItemHorizontalScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull View newsBlockTitleView, @NonNull RollingRecyclerView recyclerView,
      @NonNull NestedScrollableHost scrollHost) {
    this.rootView = rootView;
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
  public static NewsComponentRcItemHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no container layout params and is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsComponentRcItemHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value, and layout params still come
    // from parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_component_rc_item_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsComponentRcItemHorizontalScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A lookup miss breaks out of this block, leaving id on the missing resource for the error
    // message below.
    missingId: {
      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type drives the cast inside the lookup, so a view of another class under
      // R.id.recyclerView throws ClassCastException.
      RollingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      // Reaching this line means all three children were found. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new NewsComponentRcItemHorizontalScrollBinding((ConstraintLayout) rootView,
          newsBlockTitleView, recyclerView, scrollHost);
    }
    // Example: with the title and list present but scrollHost absent, id is R.id.scrollHost and
    // getResourceName turns it into a readable package:id/scrollHost name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
