/*
 * Binds the fragment_linkage_list layout: two XHLRecycleview lists, start and end, under a
 * ConstraintLayout root. bind resolves both children, recyclerViewEnd first, and builds the
 * binding only when both are present. inflate just creates the tree and calls bind.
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

public final class FragmentLinkageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared, passed and looked up before recyclerViewStart, so if both lists are absent the error
   * names recyclerViewEnd.
   */
  @NonNull
  public final XHLRecycleview recyclerViewEnd;

  @NonNull
  public final XHLRecycleview recyclerViewStart;

  private FragmentLinkageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview recyclerViewEnd, @NonNull XHLRecycleview recyclerViewStart) {
    this.rootView = rootView;
    this.recyclerViewEnd = recyclerViewEnd;
    this.recyclerViewStart = recyclerViewStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_linkage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as it contains both list IDs; the two references
   * then point into that existing tree.
   */
  @NonNull
  public static FragmentLinkageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewEnd;
      XHLRecycleview recyclerViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnd == null) {
        break missingId;
      }

      // Reached only after recyclerViewEnd was found. If this lookup fails, id holds
      // R.id.recyclerViewStart, and the error message reports that ID.
      id = R.id.recyclerViewStart;
      XHLRecycleview recyclerViewStart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStart == null) {
        break missingId;
      }

      return new FragmentLinkageListBinding((ConstraintLayout) rootView, recyclerViewEnd,
          recyclerViewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
