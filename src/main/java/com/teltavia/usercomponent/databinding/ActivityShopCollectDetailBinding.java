/*
 * Holds typed references to the views of the activity_shop_collect_detail layout so callers skip
 * repeated id lookups. Both inflate overloads build the layout and hand its root to bind. bind
 * looks up fifteen child views in a fixed order and passes them to the private constructor only
 * when every one was found. A lookup that yields null stops bind at once and raises an error
 * naming that view's resource id, so a returned binding never holds a null field. The root must be
 * a ConstraintLayout, because bind casts it before building the binding.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ActivityShopCollectDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot. It is the same view object that bind
   * received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that already passed its
   * null check, so using code needs no null checks of its own.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final XHLImageView ivLayerBottomCollect;

  @NonNull
  public final XHLImageView ivLayerBottomShopCar;

  @NonNull
  public final View layerBottom;

  @NonNull
  public final View layerBottomAddShopCar;

  @NonNull
  public final View layerBottomBuyNow;

  @NonNull
  public final View layerBottomCollect;

  @NonNull
  public final View layerBottomShopCar;

  @NonNull
  public final View layerTop;

  @NonNull
  public final XHLTextView tvClose;

  @NonNull
  public final XHLTextView tvLayerBottomAddShopCar;

  @NonNull
  public final XHLTextView tvLayerBottomBuyNow;

  @NonNull
  public final XHLTextView tvLayerBottomCollect;

  @NonNull
  public final XHLTextView tvLayerBottomShopCar;

  /**
   * Private, so instances come only from bind, which supplies views already checked for null. The
   * arguments follow the same order as the fields.
   */
  private ActivityShopCollectDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull XHLImageView ivBack,
      @NonNull XHLImageView ivLayerBottomCollect, @NonNull XHLImageView ivLayerBottomShopCar,
      @NonNull View layerBottom, @NonNull View layerBottomAddShopCar,
      @NonNull View layerBottomBuyNow, @NonNull View layerBottomCollect,
      @NonNull View layerBottomShopCar, @NonNull View layerTop, @NonNull XHLTextView tvClose,
      @NonNull XHLTextView tvLayerBottomAddShopCar, @NonNull XHLTextView tvLayerBottomBuyNow,
      @NonNull XHLTextView tvLayerBottomCollect, @NonNull XHLTextView tvLayerBottomShopCar) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivLayerBottomCollect = ivLayerBottomCollect;
    this.ivLayerBottomShopCar = ivLayerBottomShopCar;
    this.layerBottom = layerBottom;
    this.layerBottomAddShopCar = layerBottomAddShopCar;
    this.layerBottomBuyNow = layerBottomBuyNow;
    this.layerBottomCollect = layerBottomCollect;
    this.layerBottomShopCar = layerBottomShopCar;
    this.layerTop = layerTop;
    this.tvClose = tvClose;
    this.tvLayerBottomAddShopCar = tvLayerBottomAddShopCar;
    this.tvLayerBottomBuyNow = tvLayerBottomBuyNow;
    this.tvLayerBottomCollect = tvLayerBottomCollect;
    this.tvLayerBottomShopCar = tvLayerBottomShopCar;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout during bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout params from any parent.
   */
  @NonNull
  public static ActivityShopCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a parent only supplies layout params. Attaching is
    // done separately below so that bind still gets the layout's own root; with attachToRoot true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_shop_collect_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the most recent lookup, so after a break it names the first view
   * that was absent. For example, if container is found but iv_back is not, id is left at
   * R.id.iv_back and none of the later lookups run.
   */
  @NonNull
  public static ActivityShopCollectDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView, so a match on the root's own id
      // does not count.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_layer_bottom_collect;
      XHLImageView ivLayerBottomCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerBottomCollect == null) {
        break missingId;
      }

      id = R.id.iv_layer_bottom_shop_car;
      XHLImageView ivLayerBottomShopCar = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerBottomShopCar == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      View layerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_bottom_add_shop_car;
      View layerBottomAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomAddShopCar == null) {
        break missingId;
      }

      id = R.id.layer_bottom_buy_now;
      View layerBottomBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomBuyNow == null) {
        break missingId;
      }

      id = R.id.layer_bottom_collect;
      View layerBottomCollect = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomCollect == null) {
        break missingId;
      }

      id = R.id.layer_bottom_shop_car;
      View layerBottomShopCar = ViewBindings.findChildViewById(rootView, id);
      if (layerBottomShopCar == null) {
        break missingId;
      }

      id = R.id.layer_top;
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tv_close;
      XHLTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_layer_bottom_add_shop_car;
      XHLTextView tvLayerBottomAddShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerBottomAddShopCar == null) {
        break missingId;
      }

      id = R.id.tv_layer_bottom_buy_now;
      XHLTextView tvLayerBottomBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerBottomBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_layer_bottom_collect;
      XHLTextView tvLayerBottomCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerBottomCollect == null) {
        break missingId;
      }

      id = R.id.tv_layer_bottom_shop_car;
      XHLTextView tvLayerBottomShopCar = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerBottomShopCar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityShopCollectDetailBinding((ConstraintLayout) rootView, container, ivBack,
          ivLayerBottomCollect, ivLayerBottomShopCar, layerBottom, layerBottomAddShopCar,
          layerBottomBuyNow, layerBottomCollect, layerBottomShopCar, layerTop, tvClose,
          tvLayerBottomAddShopCar, tvLayerBottomBuyNow, tvLayerBottomCollect, tvLayerBottomShopCar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up at binding time, naming the view, instead of as a later null
    // dereference somewhere in screen code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
