/*
 * Wraps one inflated layout whose ConstraintLayout root holds a single XBanner, mBannerView. The
 * inflate overloads build the tree and defer to bind, which finds the banner by id and throws
 * naming it if absent.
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

import com.stx.xhb.androidx.XBanner;
import com.teltavia.newscomponent.R;

public final class RcItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XBanner mBannerView;

  private RcItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull XBanner mBannerView) {
    this.rootView = rootView;
    this.mBannerView = mBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below does it, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mBannerView;
      XBanner mBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mBannerView == null) {
        break missingId;
      }

      return new RcItemBannerBinding((ConstraintLayout) rootView, mBannerView);
    }
    // Only the banner lookup can break, so this always names mBannerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
