/*
 * Binds the activity_my_materials_report layout to three typed views: a recycler view, a refresh
 * layout and a top bar under a ConstraintLayout root. inflate creates the tree and calls bind.
 * bind checks rvList, srlRefresher and topBar in that order and throws with the first missing id's
 * resource name before any binding is built.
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
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.newscomponent.R;

/**
 * Implements ViewBinding, so getRoot returns the ConstraintLayout that bind was given.
 */
public final class ActivityMyMaterialsReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview rvList;

  @NonNull
  public final XHLSmartRefreshLayout srlRefresher;

  @NonNull
  public final XHLTopBar topBar;

  private ActivityMyMaterialsReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview rvList, @NonNull XHLSmartRefreshLayout srlRefresher,
      @NonNull XHLTopBar topBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srlRefresher = srlRefresher;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMaterialsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMaterialsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, if asked for, happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_materials_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMaterialsReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // If rvList is found but srlRefresher is not, id is left at R.id.srlRefresher and the topBar
    // lookup never runs.
    missingId: {
      id = R.id.rvList;
      XHLRecycleview rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlRefresher;
      XHLSmartRefreshLayout srlRefresher = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresher == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException for
      // any other root type.
      return new ActivityMyMaterialsReportBinding((ConstraintLayout) rootView, rvList, srlRefresher,
          topBar);
    }
    // The thrown message carries the full resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
