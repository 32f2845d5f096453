/*
 * Inflates the rc_item_horizontal_zhuanti layout, or wraps one already inflated, and holds typed
 * references to its divider, title view, XHLRecycleview and NestedScrollableHost. Both inflate
 * overloads lead into bind. Bind checks each required child in a fixed order and only then calls
 * the private constructor, so a built instance has no null fields. The root must be a
 * ConstraintLayout, and it is exposed through getRoot and again as myContainer.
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

public final class RcItemHorizontalZhuantiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not a child view. Bind stores the cast root here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private RcItemHorizontalZhuantiBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static RcItemHorizontalZhuantiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHorizontalZhuantiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; parent, when
    // given, still supplies that root's layout params. Attaching happens through addView below,
    // which fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.rc_item_horizontal_zhuanti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHorizontalZhuantiBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup. Because it runs after the divider check, a
      // root that lacks the divider reports that id before any ClassCastException for a root that
      // is not a ConstraintLayout.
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

      return new RcItemHorizontalZhuantiBinding((ConstraintLayout) rootView, divider, myContainer,
          newsBlockTitleView, recyclerView, scrollHost);
    }
    // Reached only by a break. At that point id names the first absent view in lookup order, so
    // the message carries its full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
