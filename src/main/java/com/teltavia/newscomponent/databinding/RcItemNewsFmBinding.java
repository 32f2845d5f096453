/*
 * Binds the rc_item_news_fm layout to typed references for eleven of its children and its
 * ConstraintLayout root. inflate builds the views from that layout and passes the root to bind,
 * which looks up each child in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. The finished binding holds only these final references; callers reach the
 * views, including the Guideline, through the public fields and the root through getRoot.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.newscomponent.R;

public final class RcItemNewsFmBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout root must be a ConstraintLayout because bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickToJumpView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fmBgImg;

  /**
   * A Guideline is a ConstraintLayout positioning helper, not a visible widget, but bind still
   * requires it to be present under leftGuide.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View newsBlockTitleView;

  @NonNull
  public final ImageView playFmImg;

  @NonNull
  public final ImageView playFmImg2;

  @NonNull
  public final TextView tvNewsTitle;

  @NonNull
  public final TextView tvonlineDate;

  @NonNull
  public final TextView viewCountTipsTv;

  @NonNull
  public final TextView viewCountTv;

  /**
   * Private, so in this code instances come only from bind once all eleven lookups have returned
   * non-null views.
   */
  private RcItemNewsFmBinding(@NonNull ConstraintLayout rootView, @NonNull View clickToJumpView,
      @NonNull View divider, @NonNull ImageView fmBgImg, @NonNull Guideline leftGuide,
      @NonNull View newsBlockTitleView, @NonNull ImageView playFmImg,
      @NonNull ImageView playFmImg2, @NonNull TextView tvNewsTitle, @NonNull TextView tvonlineDate,
      @NonNull TextView viewCountTipsTv, @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.clickToJumpView = clickToJumpView;
    this.divider = divider;
    this.fmBgImg = fmBgImg;
    this.leftGuide = leftGuide;
    this.newsBlockTitleView = newsBlockTitleView;
    this.playFmImg = playFmImg;
    this.playFmImg2 = playFmImg2;
    this.tvNewsTitle = tvNewsTitle;
    this.tvonlineDate = tvonlineDate;
    this.viewCountTipsTv = viewCountTipsTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewsFmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached root without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewsFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params because false stops the inflater from attaching;
    // attaching is done below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_news_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewsFmBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report that view's id.
    int id;
    // Each lookup that comes back null breaks out of this block, skipping the return and leaving
    // id set to the view that was missing.
    missingId: {
      // Lookups run in this order, so if both clickToJumpView and viewCountTv are absent only
      // clickToJumpView is reported.
      id = R.id.clickToJumpView;
      View clickToJumpView = ViewBindings.findChildViewById(rootView, id);
      if (clickToJumpView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fmBgImg;
      ImageView fmBgImg = ViewBindings.findChildViewById(rootView, id);
      if (fmBgImg == null) {
        break missingId;
      }

      id = R.id.leftGuide;
      // The lookup is generic, so the Guideline cast happens at this assignment; a different view
      // class under leftGuide throws ClassCastException here, not the missing-id exception.
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.newsBlockTitleView;
      View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
      if (newsBlockTitleView == null) {
        break missingId;
      }

      id = R.id.playFmImg;
      ImageView playFmImg = ViewBindings.findChildViewById(rootView, id);
      if (playFmImg == null) {
        break missingId;
      }

      id = R.id.playFmImg2;
      ImageView playFmImg2 = ViewBindings.findChildViewById(rootView, id);
      if (playFmImg2 == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvonlineDate;
      TextView tvonlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvonlineDate == null) {
        break missingId;
      }

      id = R.id.viewCountTipsTv;
      TextView viewCountTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTipsTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new RcItemNewsFmBinding((ConstraintLayout) rootView, clickToJumpView, divider, fmBgImg,
          leftGuide, newsBlockTitleView, playFmImg, playFmImg2, tvNewsTitle, tvonlineDate,
          viewCountTipsTv, viewCountTv);
    }
    // id is the last id tried, so with only tvonlineDate missing the message names tvonlineDate in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
