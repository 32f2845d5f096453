/*
 * Binds the rc_item_hot_post layout. Inflate creates the view tree, bind verifies its required
 * children, and the private constructor stores them as final typed fields. The children are a
 * divider, a title view, an XHLRecycleview and a NestedScrollableHost, and the layout root itself
 * must be a ConstraintLayout. Lookups run in a fixed order, and the first absent id stops binding
 * with an exception naming that id.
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

public final class RcItemHotPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the root again under a second name; bind casts rootView into it instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLRecycleview recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  private RcItemHotPostBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static RcItemHotPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHotPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root, and parent, if given,
    // still shapes its layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rc_item_hot_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHotPostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws ClassCastException rather than the
      // missing-id NullPointerException below.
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

      return new RcItemHotPostBinding((ConstraintLayout) rootView, divider, myContainer,
          newsBlockTitleView, recyclerView, scrollHost);
    }
    // Example: if divider is present but recyclerView is absent, id was last set to
    // R.id.recyclerView before the break. That name appears in the message even if scrollHost is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
