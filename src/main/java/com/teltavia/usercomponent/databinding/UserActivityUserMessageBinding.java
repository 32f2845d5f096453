/*
 * Binds the user-message layout: a SmartRefreshLayout, a top bar and an XHLRecycleview under a
 * ConstraintLayout root. inflate feeds the loaded root to bind. bind finds each child by id below
 * the root and builds the object, or throws naming the first child that is absent.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshMessage;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  @NonNull
  public final XHLRecycleview xhlRecyclerview;

  private UserActivityUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshMessage, @NonNull XHLTopBar userCenterTopBar,
      @NonNull XHLRecycleview xhlRecyclerview) {
    this.rootView = rootView;
    this.smartRefreshMessage = smartRefreshMessage;
    this.userCenterTopBar = userCenterTopBar;
    this.xhlRecyclerview = xhlRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters to the root during inflation without attaching it.
    // addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go refresh layout, top bar, then recycler view. For example, with only
   * xhlRecyclerview absent, the first two succeed and the exception names the entry
   * xhlRecyclerview.
   */
  @NonNull
  public static UserActivityUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.smartRefreshMessage;
      SmartRefreshLayout smartRefreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshMessage == null) {
        break missingId;
      }

      id = R.id.userCenterTopBar;
      XHLTopBar userCenterTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userCenterTopBar == null) {
        break missingId;
      }

      id = R.id.xhlRecyclerview;
      XHLRecycleview xhlRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xhlRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws a
      // ClassCastException here rather than the missing-view exception.
      return new UserActivityUserMessageBinding((ConstraintLayout) rootView, smartRefreshMessage,
          userCenterTopBar, xhlRecyclerview);
    }
    // id is left at the failing step's value, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
