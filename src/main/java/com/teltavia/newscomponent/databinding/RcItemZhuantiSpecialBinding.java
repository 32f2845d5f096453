/*
 * Binds a list item built on a ConstraintLayout that holds a divider, a block title view and an
 * XHLBannerView. Either inflate overload inflates the layout, attaches it to a parent only when
 * asked, and passes the root to bind. bind finds three children by id. The fourth field,
 * myContainer, is not looked up; it is the root itself.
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

import com.teltavia.basecomponent.view.banner.XHLBannerView;
import com.teltavia.newscomponent.R;

public final class RcItemZhuantiSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView; unlike the private rootView, it is a public field and
   * is not reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout myContainer;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final XHLBannerView xhlBanner;

  private RcItemZhuantiSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout myContainer, @NonNull View newsBlockTitleView,
      @NonNull XHLBannerView xhlBanner) {
    this.rootView = rootView;
    this.divider = divider;
    this.myContainer = myContainer;
    this.newsBlockTitleView = newsBlockTitleView;
    this.xhlBanner = xhlBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemZhuantiSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemZhuantiSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_zhuanti_special, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemZhuantiSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // myContainer comes from the root rather than from a lookup, so it has no id check. If the
      // root is not a ConstraintLayout, this cast throws ClassCastException once divider has been
      // found and before newsBlockTitleView is searched.
      ConstraintLayout myContainer = (ConstraintLayout) rootView;

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.xhl_banner;
      XHLBannerView xhlBanner = ViewBindings.findChildViewById(rootView, id);
      if (xhlBanner == null) {
        break missingId;
      }

      return new RcItemZhuantiSpecialBinding((ConstraintLayout) rootView, divider, myContainer,
          newsBlockTitleView, xhlBanner);
    }
    // For example, with divider and newsBlockTitleView present but xhl_banner absent, the message
    // names the xhl_banner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
