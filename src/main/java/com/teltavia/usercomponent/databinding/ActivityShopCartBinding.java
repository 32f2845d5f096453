/*
 * Gives typed access to the ten views of activity_shop_cart under a ConstraintLayout root. These
 * are a checkbox, a Group, a back image, three plain layer views, a recycler view, a refresh
 * layout and two text views. inflate turns the layout into a detached tree and optionally adds it
 * to a parent, and both inflate overloads end in bind. bind looks the ids up one after another in
 * field order. It constructs the binding only after all ten are found, so a caller never receives
 * a partly filled instance.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ActivityShopCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBottomLeft;

  /**
   * groupBottom is a ConstraintLayout Group, so setting its visibility applies to every view the
   * layout lists as its members.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final XHLImageView ivBack;

  /**
   * The three layer fields are typed View, so only View methods are available on them without a
   * cast.
   */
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

  /**
   * The constructor is private. Instances come only from bind, which has already checked each
   * argument against null.
   */
  private ActivityShopCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbBottomLeft, @NonNull Group groupBottom, @NonNull XHLImageView ivBack,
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
    // getRoot returns the same ConstraintLayout object that bind received, narrowed from View so
    // no cast is needed.
    return rootView;
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.cb_bottom_left;
      CheckBox cbBottomLeft = ViewBindings.findChildViewById(rootView, id);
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
      // mainSwp is fetched after mainRc, so a layout lacking both reports mainRc.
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

      // This line is reached only when all ten lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityShopCartBinding((ConstraintLayout) rootView, cbBottomLeft, groupBottom,
          ivBack, layerBottom, layerBottomLeft, layerTop, mainRc, mainSwp, tvBottomRight,
          tvTopRight);
    }
    // Example: a layout with every view except tv_bottom_right leaves id at R.id.tv_bottom_right,
    // so the message carries that resource name and tv_top_right is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
