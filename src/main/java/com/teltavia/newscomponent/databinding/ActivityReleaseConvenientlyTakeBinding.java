/*
 * Maps the release layout's views to typed fields: a nested ConstraintLayout, a text input,
 * several image and text views, a recycler view, a background-library linear layout, plain View
 * fields and a constraint Group. inflate produces the layout root, and bind looks up all seventeen
 * child views by id in a fixed order. The binding is constructed only after every lookup returns a
 * view. Callers read the public fields directly and reach the root through getRoot; the class
 * holds no other state and registers no listeners.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLEditText;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ActivityReleaseConvenientlyTakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it fails before any other id is checked.
   */
  @NonNull
  public final ConstraintLayout clVideoLayout;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View diver;

  @NonNull
  public final XHLEditText etshootContent;

  /**
   * Group is a ConstraintLayout helper; holding it lets callers change the visibility of all the
   * views it references in one call.
   */
  @NonNull
  public final Group groupDes;

  @NonNull
  public final XHLImageView ivBack;

  /**
   * Unlike the other icons this field is a platform ImageView, so the view under
   * iv_delete_location may be any ImageView subclass.
   */
  @NonNull
  public final ImageView ivDeleteLocation;

  @NonNull
  public final XHLImageView ivDeleteVideo;

  @NonNull
  public final XHLImageView ivVideoCover;

  @NonNull
  public final XHLImageView ivlocation;

  @NonNull
  public final View layerLocationBg;

  @NonNull
  public final View layerTop;

  @NonNull
  public final BLLinearLayout llLocation;

  @NonNull
  public final XHLRecycleview rcRelease;

  @NonNull
  public final XHLTextView tvRight;

  @NonNull
  public final XHLTextView tvVideoHint;

  @NonNull
  public final XHLTextView tvdescs;

  @NonNull
  public final XHLTextView tvplaceposition;

  private ActivityReleaseConvenientlyTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoLayout, @NonNull View diver,
      @NonNull XHLEditText etshootContent, @NonNull Group groupDes, @NonNull XHLImageView ivBack,
      @NonNull ImageView ivDeleteLocation, @NonNull XHLImageView ivDeleteVideo,
      @NonNull XHLImageView ivVideoCover, @NonNull XHLImageView ivlocation,
      @NonNull View layerLocationBg, @NonNull View layerTop, @NonNull BLLinearLayout llLocation,
      @NonNull XHLRecycleview rcRelease, @NonNull XHLTextView tvRight,
      @NonNull XHLTextView tvVideoHint, @NonNull XHLTextView tvdescs,
      @NonNull XHLTextView tvplaceposition) {
    this.rootView = rootView;
    this.clVideoLayout = clVideoLayout;
    this.diver = diver;
    this.etshootContent = etshootContent;
    this.groupDes = groupDes;
    this.ivBack = ivBack;
    this.ivDeleteLocation = ivDeleteLocation;
    this.ivDeleteVideo = ivDeleteVideo;
    this.ivVideoCover = ivVideoCover;
    this.ivlocation = ivlocation;
    this.layerLocationBg = layerLocationBg;
    this.layerTop = layerTop;
    this.llLocation = llLocation;
    this.rcRelease = rcRelease;
    this.tvRight = tvRight;
    this.tvVideoHint = tvVideoHint;
    this.tvdescs = tvdescs;
    this.tvplaceposition = tvplaceposition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseConvenientlyTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false is passed so the inflater returns the inflated root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_conveniently_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseConvenientlyTakeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clVideoLayout;
      // Each lookup result is assigned to a typed local without a type check, so a view of the
      // wrong class under a matching id throws ClassCastException rather than being reported as
      // missing.
      ConstraintLayout clVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clVideoLayout == null) {
        break missingId;
      }

      id = R.id.diver;
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.etshootContent;
      XHLEditText etshootContent = ViewBindings.findChildViewById(rootView, id);
      if (etshootContent == null) {
        break missingId;
      }

      id = R.id.group_des;
      Group groupDes = ViewBindings.findChildViewById(rootView, id);
      if (groupDes == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_location;
      ImageView ivDeleteLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLocation == null) {
        break missingId;
      }

      id = R.id.ivDeleteVideo;
      XHLImageView ivDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      XHLImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      XHLImageView ivlocation = ViewBindings.findChildViewById(rootView, id);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.layer_location_bg;
      View layerLocationBg = ViewBindings.findChildViewById(rootView, id);
      if (layerLocationBg == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.ll_location;
      BLLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rc_release;
      XHLRecycleview rcRelease = ViewBindings.findChildViewById(rootView, id);
      if (rcRelease == null) {
        break missingId;
      }

      id = R.id.tv_right;
      XHLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvVideoHint;
      XHLTextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHint == null) {
        break missingId;
      }

      id = R.id.tvdescs;
      XHLTextView tvdescs = ViewBindings.findChildViewById(rootView, id);
      if (tvdescs == null) {
        break missingId;
      }

      id = R.id.tvplaceposition;
      XHLTextView tvplaceposition = ViewBindings.findChildViewById(rootView, id);
      if (tvplaceposition == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityReleaseConvenientlyTakeBinding((ConstraintLayout) rootView, clVideoLayout,
          diver, etshootContent, groupDes, ivBack, ivDeleteLocation, ivDeleteVideo, ivVideoCover,
          ivlocation, layerLocationBg, layerTop, llLocation, rcRelease, tvRight, tvVideoHint,
          tvdescs, tvplaceposition);
    }
    // id still holds the last value assigned before the break, which is the first missing view in
    // lookup order; for a layout lacking only tv_right and tvdescs, the message names tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
