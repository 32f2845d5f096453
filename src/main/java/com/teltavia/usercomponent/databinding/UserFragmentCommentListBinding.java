/*
 * Binds the comment list layout: a ConstraintLayout root holding an XHLRecycleview and an
 * XHLSmartRefreshLayout. Callers either inflate through one of the two inflate overloads or wrap
 * an existing tree with bind, then reach both views through the public final fields.
 */
package com.teltavia.usercomponent.databinding;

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
import com.teltavia.usercomponent.R;

public final class UserFragmentCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview xHLRecyclerview;

  @NonNull
  public final XHLSmartRefreshLayout xHLSmartRefreshLayout;

  private UserFragmentCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview xHLRecyclerview,
      @NonNull XHLSmartRefreshLayout xHLSmartRefreshLayout) {
    this.rootView = rootView;
    this.xHLRecyclerview = xHLRecyclerview;
    this.xHLSmartRefreshLayout = xHLSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true; parent only informs layout
    // parameters here, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.user_fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Two required lookups; if xHLRecyclerview is found but xHLSmartRefreshLayout is not, id is
    // R.id.xHLSmartRefreshLayout at the break and the thrown message names that view.
    missingId: {
      id = R.id.xHLRecyclerview;
      XHLRecycleview xHLRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xHLRecyclerview == null) {
        break missingId;
      }

      id = R.id.xHLSmartRefreshLayout;
      XHLSmartRefreshLayout xHLSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xHLSmartRefreshLayout == null) {
        break missingId;
      }

      // Casting the root matches getRoot's ConstraintLayout return type; a layout whose root is
      // another class fails here with ClassCastException.
      return new UserFragmentCommentListBinding((ConstraintLayout) rootView, xHLRecyclerview,
          xHLSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
