/*
 * Inflates or wraps the news_rc_item_image_text layout and holds typed references to a divider, a
 * title view, a recycler view and a NestedScrollableHost, plus the root under two fields. Every
 * inflate call finishes in bind. bind checks each looked-up view in turn and throws a
 * NullPointerException naming the first one that is absent.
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

public final class NewsRcItemImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private NewsRcItemImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout myContainer, @NonNull View newsBlockTitleView,
      @NonNull XHLRecycleview recyclerView, @NonNull NestedScrollableHost scrollHost) {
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
  public static NewsRcItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsRcItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next, and only if requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_rc_item_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsRcItemImageTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // On a break, id names the lookup that returned null. For example, it is R.id.recyclerView
    // when divider and newsBlockTitleView were found but the recycler was not.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast with no null check and never sets id. A
      // non-ConstraintLayout root throws ClassCastException here, before the later lookups run.
      ConstraintLayout myContainer = (ConstraintLayout) rootView;

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts to XHLRecycleview at this assignment, so a differently typed view
      // throws rather than being reported missing.
      XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollHost;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      return new NewsRcItemImageTextBinding((ConstraintLayout) rootView, divider, myContainer,
          newsBlockTitleView, recyclerView, scrollHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
