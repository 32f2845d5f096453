/*
 * Holds one inflated list-item layout as final fields: a LinearLayout root with a delete image, a
 * main image and a frame. The inflate overloads build the tree and pass its root to bind, which
 * can also be called on a tree inflated elsewhere. bind finds the three children by id and
 * constructs only when all are present, so no instance ever holds a null child.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;

public final class WidgetBauhiniaAdapterInfoDataCertifyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dataCertifyInputItemDelete;

  @NonNull
  public final ImageView dataCertifyInputItemImage;

  @NonNull
  public final FrameLayout dataCertifyInputItemLayout;

  private WidgetBauhiniaAdapterInfoDataCertifyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dataCertifyInputItemDelete, @NonNull ImageView dataCertifyInputItemImage,
      @NonNull FrameLayout dataCertifyInputItemLayout) {
    this.rootView = rootView;
    this.dataCertifyInputItemDelete = dataCertifyInputItemDelete;
    this.dataCertifyInputItemImage = dataCertifyInputItemImage;
    this.dataCertifyInputItemLayout = dataCertifyInputItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBauhiniaAdapterInfoDataCertifyListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBauhiniaAdapterInfoDataCertifyListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than parent, which
    // bind needs. A given parent still supplies the root's layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.widget_bauhinia_adapter_info_data_certify_list_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBauhiniaAdapterInfoDataCertifyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The three lookups stop at the first null. If both the main image and the frame are absent,
    // id still holds data_certify_input_item_image when the block exits, and that is the name
    // reported.
    missingId: {
      id = R.id.data_certify_input_item_delete;
      ImageView dataCertifyInputItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputItemDelete == null) {
        break missingId;
      }

      id = R.id.data_certify_input_item_image;
      ImageView dataCertifyInputItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputItemImage == null) {
        break missingId;
      }

      id = R.id.data_certify_input_item_layout;
      FrameLayout dataCertifyInputItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataCertifyInputItemLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though all three
      // children were found.
      return new WidgetBauhiniaAdapterInfoDataCertifyListItemBinding((LinearLayout) rootView,
          dataCertifyInputItemDelete, dataCertifyInputItemImage, dataCertifyInputItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
