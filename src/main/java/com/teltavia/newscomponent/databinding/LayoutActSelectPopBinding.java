/*
 * Wraps the inflated select-pop layout, a ConstraintLayout root holding an XHLRecycleview and a
 * shadow background view, so callers reach those children through fields instead of repeated
 * lookups. Both inflate overloads end in bind, which resolves each child once and either returns a
 * fully populated binding or throws.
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

public final class LayoutActSelectPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final View popShadowBg;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked each argument
   * for null.
   */
  private LayoutActSelectPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLRecycleview mainRc, @NonNull View popShadowBg) {
    this.rootView = rootView;
    this.mainRc = mainRc;
    this.popShadowBg = popShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return parent
    // instead of the layout root and bind would search the wrong view; passing parent still gives
    // the root layout params from it.
    View root = inflater.inflate(R.layout.layout_act_select_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActSelectPopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // Each lookup breaks out of this block on the first null, so id then holds that view's ID;
    // reaching the return means both views were found.
    missingId: {
      id = R.id.mainRc;
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.popShadowBg;
      View popShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (popShadowBg == null) {
        break missingId;
      }

      return new LayoutActSelectPopBinding((ConstraintLayout) rootView, mainRc, popShadowBg);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing popShadowBg is
    // reported under its own name, not mainRc's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
