/*
 * Binds the user-praise layout: a top bar, an XHLRecycleview and an XHLSmartRefreshLayout under a
 * ConstraintLayout root. inflate loads the layout and forwards its root to bind. bind resolves the
 * three children by id in field order and builds the object, or throws naming the first absent
 * one.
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
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class UserActivityUserPraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLTopBar userXhlTopBar;

  @NonNull
  public final XHLRecycleview xHLRecyclerview;

  @NonNull
  public final XHLSmartRefreshLayout xHLSmartRefreshLayout;

  private UserActivityUserPraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLTopBar userXhlTopBar, @NonNull XHLRecycleview xHLRecyclerview,
      @NonNull XHLSmartRefreshLayout xHLSmartRefreshLayout) {
    this.rootView = rootView;
    this.userXhlTopBar = userXhlTopBar;
    this.xHLRecyclerview = xHLRecyclerview;
    this.xHLSmartRefreshLayout = xHLSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The addView step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_user_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups go top bar, recycler view, then refresh layout. If the top bar and the refresh
   * layout are both absent, the first lookup stops the search and only userXhlTopBar is named.
   */
  @NonNull
  public static UserActivityUserPraiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.userXhlTopBar;
      XHLTopBar userXhlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (userXhlTopBar == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeed; the cast requires a ConstraintLayout root.
      return new UserActivityUserPraiseBinding((ConstraintLayout) rootView, userXhlTopBar,
          xHLRecyclerview, xHLSmartRefreshLayout);
    }
    // The id of the failed lookup is turned into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
