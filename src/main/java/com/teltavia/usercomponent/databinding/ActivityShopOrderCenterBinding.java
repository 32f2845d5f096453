/*
 * Binds the activity_shop_order_center layout: a back image, a top layer view, an XHLTabLayout, a
 * ViewPager2 and the NestedScrollableHost around it. inflate builds the layout and forwards its
 * root to bind. bind looks up those five views in order and fails with the resource name of the
 * first missing one. All fields are final and non-null once the binding exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTabLayout;
import com.teltavia.usercomponent.R;

public final class ActivityShopOrderCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLTabLayout tb;

  /**
   * The tab layout and the pager are separate fields, and nothing in this class links them to each
   * other.
   */
  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final NestedScrollableHost vpScrollHost;

  private ActivityShopOrderCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLImageView ivBack, @NonNull View layerTop, @NonNull XHLTabLayout tb,
      @NonNull ViewPager2 vp, @NonNull NestedScrollableHost vpScrollHost) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layerTop = layerTop;
    this.tb = tb;
    this.vp = vp;
    this.vpScrollHost = vpScrollHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. A parent, if given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.activity_shop_order_center, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tb;
      XHLTabLayout tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.vpScrollHost;
      NestedScrollableHost vpScrollHost = ViewBindings.findChildViewById(rootView, id);
      if (vpScrollHost == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityShopOrderCenterBinding((ConstraintLayout) rootView, ivBack, layerTop, tb,
          vp, vpScrollHost);
    }
    // If tb is missing, id still equals R.id.tb, so the message names tb, and vp and vpScrollHost
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
