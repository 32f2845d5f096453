/*
 * Wraps the fragment_bauhinia_service layout so callers reach its views through typed fields
 * instead of id lookups. Either inflate overload ends in bind, and a caller can also pass an
 * already inflated root to bind directly. bind resolves the six required children by id in a fixed
 * order. It builds the object only once all six are found, so every public field is non-null for
 * the binding's whole lifetime. A layout lacking any of those ids makes bind throw a
 * NullPointerException that names the first missing one.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;

public final class FragmentBauhiniaServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bauhiniaMyServiceHomepage;

  @NonNull
  public final TextView bauhiniaMyServiceInformation;

  @NonNull
  public final TextView bauhiniaMyServicePublish;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every field be
   * declared final and non-null.
   */
  private FragmentBauhiniaServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bauhiniaMyServiceHomepage, @NonNull TextView bauhiniaMyServiceInformation,
      @NonNull TextView bauhiniaMyServicePublish, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bauhiniaMyServiceHomepage = bauhiniaMyServiceHomepage;
    this.bauhiniaMyServiceInformation = bauhiniaMyServiceInformation;
    this.bauhiniaMyServicePublish = bauhiniaMyServicePublish;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBauhiniaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBauhiniaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent only supplies layout params
    // here and bind receives the layout's own root; with attachToParent true and a null parent,
    // the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bauhinia_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBauhiniaServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the view that was missing;
    // e.g. if the first two views resolve and bauhinia_my_service_publish does not, id is that
    // third id when the throw runs.
    missingId: {
      id = R.id.bauhinia_my_service_homepage;
      TextView bauhiniaMyServiceHomepage = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMyServiceHomepage == null) {
        break missingId;
      }

      id = R.id.bauhinia_my_service_information;
      TextView bauhiniaMyServiceInformation = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMyServiceInformation == null) {
        break missingId;
      }

      id = R.id.bauhinia_my_service_publish;
      TextView bauhiniaMyServicePublish = ViewBindings.findChildViewById(rootView, id);
      if (bauhiniaMyServicePublish == null) {
        break missingId;
      }

      id = R.id.mainRc;
      // The typed local forces a cast on the lookup result, so a layout that puts some other view
      // class under mainRc fails here with ClassCastException rather than a missing-view error.
      XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
      if (mainRc == null) {
        break missingId;
      }

      id = R.id.mainSwp;
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException, but only after all six lookups succeed.
      return new FragmentBauhiniaServiceBinding((ConstraintLayout) rootView,
          bauhiniaMyServiceHomepage, bauhiniaMyServiceInformation, bauhiniaMyServicePublish, mainRc,
          mainSwp, topLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
