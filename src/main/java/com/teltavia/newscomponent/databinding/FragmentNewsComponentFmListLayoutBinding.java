/*
 * Binds the fragment_news_component_fm_list_layout layout to typed fields for its list view mainRc
 * and its refresh layout mainSwp. Both inflate overloads end in bind. bind looks up each required
 * id under the root and either builds the binding through the private constructor or throws
 * NullPointerException naming the first id it could not find. The layout's root must be a
 * ConstraintLayout, because bind casts to it.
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

public final class FragmentNewsComponentFmListLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it is given to ConstraintLayout, so a root
   * of any other type throws ClassCastException before a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  private FragmentNewsComponentFmListLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNewsComponentFmListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsComponentFmListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent,
    // and attaching is left to addView. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_news_component_fm_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsComponentFmListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // mainRc is checked before mainSwp, so if both are absent the message names mainRc.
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

      return new FragmentNewsComponentFmListLayoutBinding((ConstraintLayout) rootView, mainRc,
          mainSwp);
    }
    // The message uses the full resource name, such as "com.teltavia.newscomponent:id/mainSwp", rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
