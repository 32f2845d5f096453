/*
 * Binds the fragment_kaizhou_num layout: a top view, two XHLRecycleview lists, a refresh layout
 * and a scroll host, with a ConstraintLayout root. Callers get an instance from inflate, or from
 * bind on an existing view. bind checks all five children in turn and builds the object only if
 * none is missing; otherwise it throws with the missing view's resource name.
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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.newscomponent.R;

public final class FragmentKaizhouNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLRecycleview recommendRc;

  @NonNull
  public final NestedScrollableHost recommendRcHost;

  /**
   * Private and reached only from bind, so every argument is already known to be non-null when
   * assigned.
   */
  private FragmentKaizhouNumBinding(@NonNull ConstraintLayout rootView, @NonNull View layerTop,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull XHLRecycleview recommendRc, @NonNull NestedScrollableHost recommendRcHost) {
    this.rootView = rootView;
    this.layerTop = layerTop;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.recommendRc = recommendRc;
    this.recommendRcHost = recommendRcHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaizhouNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaizhouNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_kaizhou_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaizhouNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource is layer_top but the field is named layerTop, so an error for this view shows
      // layer_top.
      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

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

      id = R.id.recommendRc;
      XHLRecycleview recommendRc = ViewBindings.findChildViewById(rootView, id);
      if (recommendRc == null) {
        break missingId;
      }

      id = R.id.recommendRcHost;
      NestedScrollableHost recommendRcHost = ViewBindings.findChildViewById(rootView, id);
      if (recommendRcHost == null) {
        break missingId;
      }

      return new FragmentKaizhouNumBinding((ConstraintLayout) rootView, layerTop, mainRc, mainSwp,
          recommendRc, recommendRcHost);
    }
    // Only reached through a break, with id holding the first view not found. If mainRc is present
    // but mainSwp is absent, the two later lookups are skipped and the message names mainSwp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
