/*
 * Holds typed, final references to the ten views of activity_shop_collect under a ConstraintLayout
 * root. These are an XHLCheckbox, a Group, a back image, three plain layer views, a recycler view,
 * a refresh layout and two text views. Either inflate overload builds the tree without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind fetches the ids in
 * a fixed order and builds the instance only once all ten are present; otherwise it throws, naming
 * the first absent id.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLCheckbox;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ActivityShopCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbBottomLeft is typed XHLCheckbox. If the view with id cb_bottom_left has another type, the
   * assignment in bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final XHLCheckbox cbBottomLeft;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final View layerBottom;

  @NonNull
  public final View layerBottomLeft;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLRecycleview mainRc;

  @NonNull
  public final XHLSmartRefreshLayout mainSwp;

  @NonNull
  public final XHLTextView tvBottomRight;

  @NonNull
  public final XHLTextView tvTopRight;

  private ActivityShopCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull XHLCheckbox cbBottomLeft, @NonNull Group groupBottom, @NonNull XHLImageView ivBack,
      @NonNull View layerBottom, @NonNull View layerBottomLeft, @NonNull View layerTop,
      @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
      @NonNull XHLTextView tvBottomRight, @NonNull XHLTextView tvTopRight) {
    this.rootView = rootView;
    this.cbBottomLeft = cbBottomLeft;
    this.groupBottom = groupBottom;
    this.ivBack = ivBack;
    this.layerBottom = layerBottom;
    this.layerBottomLeft = layerBottomLeft;
    this.layerTop = layerTop;
    this.mainRc = mainRc;
    this.mainSwp = mainSwp;
    this.tvBottomRight = tvBottomRight;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the shorthand with no parent and no attaching, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent has no effect on the inflate call itself. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCollectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both cb_bottom_left and iv_back are absent,
      // the message names cb_bottom_left.
      id = R.id.cb_bottom_left;
      XHLCheckbox cbBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (cbBottomLeft == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_bottom_left;
      View layerBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomLeft == null) {
        break missingId;
      }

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
      // mainSwp and mainRc are each fetched from rootView independently, so bind does not check
      // that one sits inside the other.
      XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
      if (mainSwp == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      XHLTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      XHLTextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // This line is reached only when every lookup found a view. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivityShopCollectBinding((ConstraintLayout) rootView, cbBottomLeft, groupBottom,
          ivBack, layerBottom, layerBottomLeft, layerTop, mainRc, mainSwp, tvBottomRight,
          tvTopRight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name such as the layer_top entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
