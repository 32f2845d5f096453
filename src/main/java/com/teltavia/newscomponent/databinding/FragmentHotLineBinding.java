/*
 * Binds the fragment_hot_line layout to five typed views: a keyword BLEditText, a search TextView,
 * a top ConstraintLayout, a list and a refresh layout. Each inflate overload builds the tree
 * unattached and calls bind. bind resolves each id in a fixed order, throws on the first one
 * missing, and otherwise passes the views to the private constructor. The ConstraintLayout root is
 * held privately and returned by getRoot.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class FragmentHotLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etKeyword;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ConstraintLayout vTopSearchBar;

  /**
   * The field names here follow the ids xHLRecyclerview and xHLSmartRefreshLayout, not the other
   * files' mainRc and mainSwp, so code shared across these bindings cannot reuse the same field
   * names.
   */
  @NonNull
  public final XHLRecycleview xHLRecyclerview;

  @NonNull
  public final XHLSmartRefreshLayout xHLSmartRefreshLayout;

  private FragmentHotLineBinding(@NonNull ConstraintLayout rootView, @NonNull BLEditText etKeyword,
      @NonNull TextView tvSearch, @NonNull ConstraintLayout vTopSearchBar,
      @NonNull XHLRecycleview xHLRecyclerview,
      @NonNull XHLSmartRefreshLayout xHLSmartRefreshLayout) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.tvSearch = tvSearch;
    this.vTopSearchBar = vTopSearchBar;
    this.xHLRecyclerview = xHLRecyclerview;
    this.xHLSmartRefreshLayout = xHLSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below. Passing parent still lets the inflater
    // build LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_hot_line, parent, false);
    // parent must be non-null when this branch runs, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvSearch is missing, id keeps R.id.tvSearch. The lookups for vTopSearchBar and the two
    // list views are skipped, and the exception names tvSearch.
    missingId: {
      id = R.id.etKeyword;
      BLEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vTopSearchBar;
      ConstraintLayout vTopSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopSearchBar == null) {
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

      // Reached only when all five views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentHotLineBinding((ConstraintLayout) rootView, etKeyword, tvSearch,
          vTopSearchBar, xHLRecyclerview, xHLSmartRefreshLayout);
    }
    // getResourceName gives the package:type/name form of the missing id. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
