/*
 * Gives typed access to the root and ten named children of the activity_magazine_monthly_detail
 * layout. These include text views, images, a list, a refresh layout, a top bar and two nested
 * ConstraintLayouts. Both inflate overloads route the new tree through bind, which looks up each
 * child below the root in declaration order. If all are present, bind builds an instance whose
 * public final fields never change. The first absent child aborts binding with a
 * NullPointerException naming its resource ID.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityMagazineMonthlyDetailBinding implements ViewBinding {
  /**
   * Private and read through getRoot. The child views below are public final fields that callers
   * read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView magazineDetailDoPay;

  @NonNull
  public final TextView magazineDetailOverturn;

  @NonNull
  public final TextView magazineDetailTime;

  @NonNull
  public final ImageView magazineDetailTopContents;

  @NonNull
  public final ImageView magazineMonthlyDetailTopBg;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final ConstraintLayout overturnLayout;

  @NonNull
  public final XHLTopBar topBar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityMagazineMonthlyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView magazineDetailDoPay, @NonNull TextView magazineDetailOverturn,
      @NonNull TextView magazineDetailTime, @NonNull ImageView magazineDetailTopContents,
      @NonNull ImageView magazineMonthlyDetailTopBg, @NonNull XHLRecycleview mainRc,
      @NonNull XHLSmartRefreshLayout mainSwp, @NonNull ConstraintLayout overturnLayout,
      @NonNull XHLTopBar topBar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.magazineDetailDoPay = magazineDetailDoPay;
    this.magazineDetailOverturn = magazineDetailOverturn;
    this.magazineDetailTime = magazineDetailTime;
    this.magazineDetailTopContents = magazineDetailTopContents;
    this.magazineMonthlyDetailTopBg = magazineMonthlyDetailTopBg;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.overturnLayout = overturnLayout;
    this.topBar = topBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagazineMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagazineMonthlyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets it shape the root's layout
    // parameters, yet returns the layout root itself to bind.
    View root = inflater.inflate(R.layout.activity_magazine_monthly_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final cast throws ClassCastException
   * otherwise. Lookups search below rootView only, so IDs such as mainRc, mainSwp and topBar that
   * other layouts also use resolve within this tree.
   */
  @NonNull
  public static ActivityMagazineMonthlyDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each step assigns id first, so a break leaves the failing ID behind. For example, if
    // magazine_detail_time is absent, the two text views before it bind, the third lookup returns
    // null, and the message names magazine_detail_time, whatever comes later.
    missingId: {
      id = R.id.magazine_detail_do_pay;
      TextView magazineDetailDoPay = ViewBindings.findChildViewById(rootView, id);
      if (magazineDetailDoPay == null) {
        break missingId;
      }

      id = R.id.magazine_detail_overturn;
      TextView magazineDetailOverturn = ViewBindings.findChildViewById(rootView, id);
      if (magazineDetailOverturn == null) {
        break missingId;
      }

      id = R.id.magazine_detail_time;
      TextView magazineDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (magazineDetailTime == null) {
        break missingId;
      }

      id = R.id.magazine_detail_top_contents;
      ImageView magazineDetailTopContents = ViewBindings.findChildViewById(rootView, id);
      if (magazineDetailTopContents == null) {
        break missingId;
      }

      id = R.id.magazineMonthlyDetailTopBg;
      ImageView magazineMonthlyDetailTopBg = ViewBindings.findChildViewById(rootView, id);
      if (magazineMonthlyDetailTopBg == null) {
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

      id = R.id.overturnLayout;
      ConstraintLayout overturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (overturnLayout == null) {
        break missingId;
      }

      id = R.id.topBar;
      XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityMagazineMonthlyDetailBinding((ConstraintLayout) rootView,
          magazineDetailDoPay, magazineDetailOverturn, magazineDetailTime,
          magazineDetailTopContents, magazineMonthlyDetailTopBg, mainRc, mainSwp, overturnLayout,
          topBar, topLayout);
    }
    // Converts the integer ID to its readable package:type/entry name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
