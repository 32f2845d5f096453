/*
 * Wraps one inflated layout with a title view and a list view under a ConstraintLayout root. Both
 * inflate overloads defer to bind, which finds newsBlockTitleView then recyclerView by id and
 * throws on the first missing one with its resource name.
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
import com.teltavia.newscomponent.R;

public final class RcItemHlwsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLRecycleview recyclerView;

  private RcItemHlwsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View newsBlockTitleView, @NonNull XHLRecycleview recyclerView) {
    this.rootView = rootView;
    this.newsBlockTitleView = newsBlockTitleView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemHlwsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHlwsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_hlws_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHlwsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new RcItemHlwsLayoutBinding((ConstraintLayout) rootView, newsBlockTitleView,
          recyclerView);
    }
    // id is whichever lookup broke out. With the title found and the list missing, it is
    // R.id.recyclerView and the message ends in package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
