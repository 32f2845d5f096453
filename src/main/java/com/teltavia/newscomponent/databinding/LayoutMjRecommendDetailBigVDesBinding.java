/*
 * Binds a description block whose ConstraintLayout root holds a divider, a constraint Group, two
 * XHLImageViews, two XHLTextViews and three plain views, all exposed as public final fields. Both
 * inflate overloads hand the inflated root to bind. bind looks up the eight children in a fixed
 * order and builds the binding only when every lookup succeeds. After that, callers read the
 * fields directly, and nothing is looked up again.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class LayoutMjRecommendDetailBigVDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBigVDes;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this one field
   * can show or hide several views of the block at once.
   */
  @NonNull
  public final Group groupBigVDes;

  @NonNull
  public final XHLImageView ivBigVRightDown;

  @NonNull
  public final XHLImageView ivBigVRightRight;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLTextView tvBigVDes;

  @NonNull
  public final XHLTextView tvBigVSys;

  @NonNull
  public final View viewLeft;

  /**
   * Parameter order matches the order bind looks the views up and passes them. A new view
   * therefore has to be added to the fields, this constructor and the call at the end of bind
   * together.
   */
  private LayoutMjRecommendDetailBigVDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBigVDes, @NonNull Group groupBigVDes,
      @NonNull XHLImageView ivBigVRightDown, @NonNull XHLImageView ivBigVRightRight,
      @NonNull View layerTop, @NonNull XHLTextView tvBigVDes, @NonNull XHLTextView tvBigVSys,
      @NonNull View viewLeft) {
    this.rootView = rootView;
    this.dividerBigVDes = dividerBigVDes;
    this.groupBigVDes = groupBigVDes;
    this.ivBigVRightDown = ivBigVRightDown;
    this.ivBigVRightRight = ivBigVRightRight;
    this.layerTop = layerTop;
    this.tvBigVDes = tvBigVDes;
    this.tvBigVSys = tvBigVSys;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMjRecommendDetailBigVDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMjRecommendDetailBigVDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; with true it would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_mj_recommend_detail_big_v_des, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMjRecommendDetailBigVDesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    // The eight lookups run in order and each breaks out on null, so only the first missing view
    // is reported; with both layer_top and view_left absent, the message names layer_top.
    missingId: {
      id = R.id.divider_big_v_des;
      View dividerBigVDes = ViewBindings.findChildViewById(rootView, id);
      if (dividerBigVDes == null) {
        break missingId;
      }

      id = R.id.group_big_v_des;
      // The result is typed by the variable it is assigned to, so a view under this ID that is not
      // a Group fails with ClassCastException rather than the missing-view error.
      Group groupBigVDes = ViewBindings.findChildViewById(rootView, id);
      if (groupBigVDes == null) {
        break missingId;
      }

      id = R.id.iv_big_v_right_down;
      XHLImageView ivBigVRightDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBigVRightDown == null) {
        break missingId;
      }

      id = R.id.iv_big_v_right_right;
      XHLImageView ivBigVRightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBigVRightRight == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tv_big_v_des;
      XHLTextView tvBigVDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBigVDes == null) {
        break missingId;
      }

      id = R.id.tv_big_v_sys;
      XHLTextView tvBigVSys = ViewBindings.findChildViewById(rootView, id);
      if (tvBigVSys == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point, which matches the @NonNull fields.
      return new LayoutMjRecommendDetailBigVDesBinding((ConstraintLayout) rootView, dividerBigVDes,
          groupBigVDes, ivBigVRightDown, ivBigVRightRight, layerTop, tvBigVDes, tvBigVSys,
          viewLeft);
    }
    // Turns the int ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
