/*
 * Binds the fragment_tv_with_news layout to typed references: a ConstraintLayout root holding an
 * XHLRecycleview and an XHLSmartRefreshLayout. Callers either use inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind resolves each child
 * by id and returns an instance only when both are found; otherwise it throws, naming the first id
 * it could not find.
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

public final class FragmentTvWithNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  /**
   * Private, so instances come only from bind, which has already checked every reference it passes
   * in.
   */
  private FragmentTvWithNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp) {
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
  public static FragmentTvWithNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvWithNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root takes its layout
    // params from the parent without being added. It is added on the next lines only when
    // requested, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tv_with_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvWithNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // mainRc is looked up before mainSwp, so if both are missing the message names mainRc, in the
    // form "Missing required view with ID: <package>:id/mainRc".
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root class fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentTvWithNewsBinding((ConstraintLayout) rootView, mainRc, mainSwp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
