/*
 * Binds the focus-list layout, whose required views are a SmartRefreshLayout, a top bar and an
 * XHLRecycleview. These are held as public final fields beside a private ConstraintLayout root
 * returned by getRoot. inflate loads the layout resource and calls bind, which finds each view by
 * id in that order. It returns a holder only if all three exist; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class UserActivityFocusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshMessage;

  @NonNull
  public final XHLTopBar userCenterTopBar;

  @NonNull
  public final XHLRecycleview xhlRecyclerview;

  /**
   * Private, and reached only after bind has found every view.
   */
  private UserActivityFocusListBinding(@NonNull ConstraintLayout rootView,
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
  public static UserActivityFocusListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFocusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_focus_list, parent, false);
    // Requires a non-null parent. The root is added only after inflation, and bind then runs on
    // that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFocusListBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // For example, if smartRefreshMessage and userCenterTopBar are found but xhlRecyclerview is
    // not, id ends as R.id.xhlRecyclerview and that name appears in the exception.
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

      // Throws ClassCastException when the layout's top view is not a ConstraintLayout.
      return new UserActivityFocusListBinding((ConstraintLayout) rootView, smartRefreshMessage,
          userCenterTopBar, xhlRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
