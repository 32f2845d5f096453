/*
 * Maps swp_rc_layout onto an XHLRecycleview and an XHLSmartRefreshLayout held under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves both children by id, each as its field's type, and returns a binding only when
 * both are present, so callers can use the fields without null checks.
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
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class SwpRcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private SwpRcLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwpRcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwpRcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent false, the caller must add
    // getRoot() to a container itself.
    View root = inflater.inflate(R.layout.swp_rc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwpRcLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mainRc;
      // mainRc is searched first, so when both ids are missing the exception names mainRc.
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      return new SwpRcLayoutBinding((ConstraintLayout) rootView, mainRc, mainSwp);
    }
    // Reached only through a break. Each break follows its own assignment, so id still holds the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
