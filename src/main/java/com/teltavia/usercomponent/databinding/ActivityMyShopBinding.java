/*
 * Holds typed references to the views of activity_my_shop: a back image, a top layer view and
 * three SettingBar rows. inflate builds the tree from the layout without attaching it during
 * inflation, and both inflate paths end in bind. bind looks up all five ids in a fixed order and
 * only then builds the instance. Every public field is final and set once, so a binding keeps
 * pointing at the views of the tree it was built from.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.usercomponent.R;

public final class ActivityMyShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XHLImageView ivBack;

  @NonNull
  public final View layerTop;

  @NonNull
  public final SettingBar settingbarShopAddress;

  @NonNull
  public final SettingBar settingbarShopCollect;

  @NonNull
  public final SettingBar settingbarShopOrderCenter;

  private ActivityMyShopBinding(@NonNull ConstraintLayout rootView, @NonNull XHLImageView ivBack,
      @NonNull View layerTop, @NonNull SettingBar settingbarShopAddress,
      @NonNull SettingBar settingbarShopCollect, @NonNull SettingBar settingbarShopOrderCenter) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layerTop = layerTop;
    this.settingbarShopAddress = settingbarShopAddress;
    this.settingbarShopCollect = settingbarShopCollect;
    this.settingbarShopOrderCenter = settingbarShopOrderCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here for layout params only. A true attachToParent with a null parent
    // fails at addView below.
    View root = inflater.inflate(R.layout.activity_my_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyShopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_back;
      XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_top;
      // layerTop is bound as a plain View, so only View methods are available on it without a
      // cast.
      View layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.settingbar_shop_address;
      SettingBar settingbarShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingbarShopAddress == null) {
        break missingId;
      }

      id = R.id.settingbar_shop_collect;
      SettingBar settingbarShopCollect = ViewBindings.findChildViewById(rootView, id);
      if (settingbarShopCollect == null) {
        break missingId;
      }

      id = R.id.settingbar_shop_order_center;
      SettingBar settingbarShopOrderCenter = ViewBindings.findChildViewById(rootView, id);
      if (settingbarShopOrderCenter == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityMyShopBinding((ConstraintLayout) rootView, ivBack, layerTop,
          settingbarShopAddress, settingbarShopCollect, settingbarShopOrderCenter);
    }
    // If the first two views are found but settingbar_shop_address is missing, id equals
    // R.id.settingbar_shop_address and the exception names that resource. The later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
