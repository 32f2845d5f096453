/*
 * Wraps the adapter_magazine_item_pay_order_list layout in an object with one typed field per
 * required child: fifteen views, among them two nested ConstraintLayouts, an image and two
 * plain-View separators. inflate builds the tree with the layout's own root returned, optionally
 * adds it to a parent, and then hands it to bind. bind looks up the children in a fixed order and
 * throws at the first id it cannot find. Otherwise it passes every view to the private
 * constructor, so a built instance never has a missing field.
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

public final class AdapterMagazineItemPayOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; the lookup in bind requires the view with this id
   * to be of that type.
   */
  @NonNull
  public final ConstraintLayout goodsLayout;

  @NonNull
  public final TextView payOrderListItemColumnName;

  @NonNull
  public final TextView payOrderListItemGoPay;

  @NonNull
  public final TextView payOrderListItemGoodsName;

  @NonNull
  public final TextView payOrderListItemGoodsPrice;

  @NonNull
  public final ImageView payOrderListItemImg;

  @NonNull
  public final TextView payOrderListItemNumber;

  @NonNull
  public final TextView payOrderListItemNumberTitle;

  @NonNull
  public final TextView payOrderListItemStatus;

  @NonNull
  public final TextView payOrderListItemStatusTitle;

  @NonNull
  public final TextView payOrderListItemTime;

  /**
   * Declared as plain View, so whatever widget carries this id satisfies the lookup; no type
   * beyond View is assumed.
   */
  @NonNull
  public final View payOrderListItemTopSpace;

  @NonNull
  public final TextView payOrderListItemViewDetail;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have succeeded.
   */
  private AdapterMagazineItemPayOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodsLayout, @NonNull TextView payOrderListItemColumnName,
      @NonNull TextView payOrderListItemGoPay, @NonNull TextView payOrderListItemGoodsName,
      @NonNull TextView payOrderListItemGoodsPrice, @NonNull ImageView payOrderListItemImg,
      @NonNull TextView payOrderListItemNumber, @NonNull TextView payOrderListItemNumberTitle,
      @NonNull TextView payOrderListItemStatus, @NonNull TextView payOrderListItemStatusTitle,
      @NonNull TextView payOrderListItemTime, @NonNull View payOrderListItemTopSpace,
      @NonNull TextView payOrderListItemViewDetail, @NonNull ConstraintLayout topLayout,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.goodsLayout = goodsLayout;
    this.payOrderListItemColumnName = payOrderListItemColumnName;
    this.payOrderListItemGoPay = payOrderListItemGoPay;
    this.payOrderListItemGoodsName = payOrderListItemGoodsName;
    this.payOrderListItemGoodsPrice = payOrderListItemGoodsPrice;
    this.payOrderListItemImg = payOrderListItemImg;
    this.payOrderListItemNumber = payOrderListItemNumber;
    this.payOrderListItemNumberTitle = payOrderListItemNumberTitle;
    this.payOrderListItemStatus = payOrderListItemStatus;
    this.payOrderListItemStatusTitle = payOrderListItemStatusTitle;
    this.payOrderListItemTime = payOrderListItemTime;
    this.payOrderListItemTopSpace = payOrderListItemTopSpace;
    this.payOrderListItemViewDetail = payOrderListItemViewDetail;
    this.topLayout = topLayout;
    this.topLine = topLine;
  }

  /**
   * Returns the same view that bind received, so what is handed to a list or parent is the item
   * root, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMagazineItemPayOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMagazineItemPayOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the item's own root,
    // which is what bind expects, while the parent's layout parameters still apply.
    View root = inflater.inflate(R.layout.adapter_magazine_item_pay_order_list, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMagazineItemPayOrderListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // Lookups run in this order and the first null ends the block, so if both the status and time
    // views were absent, the status id would be reported.
    missingId: {
      id = R.id.goodsLayout;
      // The generic result takes the type of the variable it is assigned to, so a view with this
      // id but of another class fails here with ClassCastException rather than breaking out.
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_column_name;
      TextView payOrderListItemColumnName = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemColumnName == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_go_pay;
      TextView payOrderListItemGoPay = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemGoPay == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_goods_name;
      TextView payOrderListItemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemGoodsName == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_goods_price;
      TextView payOrderListItemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemGoodsPrice == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_img;
      ImageView payOrderListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemImg == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_number;
      TextView payOrderListItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemNumber == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_number_title;
      TextView payOrderListItemNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemNumberTitle == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_status;
      TextView payOrderListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemStatus == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_status_title;
      TextView payOrderListItemStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemStatusTitle == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_time;
      TextView payOrderListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemTime == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_top_space;
      View payOrderListItemTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemTopSpace == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_view_detail;
      TextView payOrderListItemViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemViewDetail == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView type, so this order must match the
      // constructor's parameter order; a swap would still compile but bind the wrong views.
      return new AdapterMagazineItemPayOrderListBinding((ConstraintLayout) rootView, goodsLayout,
          payOrderListItemColumnName, payOrderListItemGoPay, payOrderListItemGoodsName,
          payOrderListItemGoodsPrice, payOrderListItemImg, payOrderListItemNumber,
          payOrderListItemNumberTitle, payOrderListItemStatus, payOrderListItemStatusTitle,
          payOrderListItemTime, payOrderListItemTopSpace, payOrderListItemViewDetail, topLayout,
          topLine);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which is appended
    // to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
