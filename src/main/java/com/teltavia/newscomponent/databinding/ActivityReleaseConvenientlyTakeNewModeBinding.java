/*
 * Binds the views of the activity_release_conveniently_take_new_mode layout to typed final fields.
 * Instances come only through inflate or bind. Inflate builds the view tree from the layout
 * resource and hands its root to bind. Bind looks up twenty descendants by id in a fixed order
 * and, if all are found, stores them beside the root. If any is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding that exists never holds a null
 * view.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.teltavia.basecomponent.view.universal.XHLEditText;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.basecomponent.view.videoview.XHLChoicePicOrVideoView;
import com.teltavia.newscomponent.R;

public final class ActivityReleaseConvenientlyTakeNewModeBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the view it receives; getRoot
   * returns this same object, which a caller can pass to setContentView or add to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the descendant with the matching id, found once in bind; the
   * references are final, so they point at the views of this one inflated tree for the binding's
   * whole life.
   */
  @NonNull
  public final XHLChoicePicOrVideoView choicePic;

  @NonNull
  public final XHLEditText etshootContent;

  @NonNull
  public final XHLEditText etshootTitle;

  @NonNull
  public final XHLImageView ivAllowClause;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final ImageView ivDeleteLocation;

  @NonNull
  public final XHLImageView ivlocation;

  @NonNull
  public final View layerLocationBg;

  @NonNull
  public final View layerTop;

  @NonNull
  public final LinearLayout llClause;

  @NonNull
  public final LinearLayout llClauseDetail;

  @NonNull
  public final LinearLayout llClauseDetailContainer;

  @NonNull
  public final BLLinearLayout llLocation;

  @NonNull
  public final XHLTextView tvClause;

  @NonNull
  public final XHLTextView tvClauseAccept;

  @NonNull
  public final XHLTextView tvClauseBack;

  @NonNull
  public final XHLTextView tvRight;

  @NonNull
  public final XHLTextView tvTitle;

  @NonNull
  public final XHLTextView tvVideoHint;

  @NonNull
  public final XHLTextView tvplaceposition;

  /**
   * Private, so the only way in is bind, which has already checked every argument against null
   * before calling here.
   */
  private ActivityReleaseConvenientlyTakeNewModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLChoicePicOrVideoView choicePic, @NonNull XHLEditText etshootContent,
      @NonNull XHLEditText etshootTitle, @NonNull XHLImageView ivAllowClause,
      @NonNull XHLImageView ivBack, @NonNull ImageView ivDeleteLocation,
      @NonNull XHLImageView ivlocation, @NonNull View layerLocationBg, @NonNull View layerTop,
      @NonNull LinearLayout llClause, @NonNull LinearLayout llClauseDetail,
      @NonNull LinearLayout llClauseDetailContainer, @NonNull BLLinearLayout llLocation,
      @NonNull XHLTextView tvClause, @NonNull XHLTextView tvClauseAccept,
      @NonNull XHLTextView tvClauseBack, @NonNull XHLTextView tvRight, @NonNull XHLTextView tvTitle,
      @NonNull XHLTextView tvVideoHint, @NonNull XHLTextView tvplaceposition) {
    this.rootView = rootView;
    this.choicePic = choicePic;
    this.etshootContent = etshootContent;
    this.etshootTitle = etshootTitle;
    this.ivAllowClause = ivAllowClause;
    this.ivBack = ivBack;
    this.ivDeleteLocation = ivDeleteLocation;
    this.ivlocation = ivlocation;
    this.layerLocationBg = layerLocationBg;
    this.layerTop = layerTop;
    this.llClause = llClause;
    this.llClauseDetail = llClauseDetail;
    this.llClauseDetailContainer = llClauseDetailContainer;
    this.llLocation = llLocation;
    this.tvClause = tvClause;
    this.tvClauseAccept = tvClauseAccept;
    this.tvClauseBack = tvClauseBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvVideoHint = tvVideoHint;
    this.tvplaceposition = tvplaceposition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityReleaseConvenientlyTakeNewModeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseConvenientlyTakeNewModeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, while still
    // letting a non-null parent supply layout params; inflating with attach true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_release_conveniently_take_new_mode, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated elsewhere; the root must be a
   * ConstraintLayout and must contain every required id among its descendants.
   */
  @NonNull
  public static ActivityReleaseConvenientlyTakeNewModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both choicePic and
      // etshootTitle were absent the error would name choicePic only.
      id = R.id.choicePic;
      XHLChoicePicOrVideoView choicePic = ViewBindings.findChildViewById(rootView, id);
      if (choicePic == null) {
        break missingId;
      }

      id = R.id.etshootContent;
      XHLEditText etshootContent = ViewBindings.findChildViewById(rootView, id);
      if (etshootContent == null) {
        break missingId;
      }

      id = R.id.etshootTitle;
      XHLEditText etshootTitle = ViewBindings.findChildViewById(rootView, id);
      if (etshootTitle == null) {
        break missingId;
      }

      // Field names follow the ids with underscores turned into camel case, so iv_allow_clause
      // becomes ivAllowClause, while ids such as ivlocation keep their spelling.
      id = R.id.iv_allow_clause;
      XHLImageView ivAllowClause = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowClause == null) {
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

      id = R.id.ll_clause;
      LinearLayout llClause = ViewBindings.findChildViewById(rootView, id);
      if (llClause == null) {
        break missingId;
      }

      id = R.id.ll_clause_detail;
      LinearLayout llClauseDetail = ViewBindings.findChildViewById(rootView, id);
      if (llClauseDetail == null) {
        break missingId;
      }

      id = R.id.ll_clause_detail_container;
      LinearLayout llClauseDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClauseDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      BLLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      XHLTextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_clause_accept;
      XHLTextView tvClauseAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseAccept == null) {
        break missingId;
      }

      id = R.id.tv_clause_back;
      XHLTextView tvClauseBack = ViewBindings.findChildViewById(rootView, id);
      if (tvClauseBack == null) {
        break missingId;
      }

      id = R.id.tv_right;
      XHLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoHint;
      XHLTextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHint == null) {
        break missingId;
      }

      id = R.id.tvplaceposition;
      XHLTextView tvplaceposition = ViewBindings.findChildViewById(rootView, id);
      if (tvplaceposition == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityReleaseConvenientlyTakeNewModeBinding((ConstraintLayout) rootView, choicePic,
          etshootContent, etshootTitle, ivAllowClause, ivBack, ivDeleteLocation, ivlocation,
          layerLocationBg, layerTop, llClause, llClauseDetail, llClauseDetailContainer, llLocation,
          tvClause, tvClauseAccept, tvClauseBack, tvRight, tvTitle, tvVideoHint, tvplaceposition);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
