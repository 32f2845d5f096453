/*
 * Holds typed references to the views of the activity_magezine_pay_order_detail layout, whose root
 * is a ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up each required child by ID and passes them all to the private constructor; callers then
 * read the public final fields and show getRoot(). Because the constructor is reached only through
 * bind after twenty-five non-null checks, a returned binding never holds a null field. A missing
 * child instead ends bind with a NullPointerException naming the first absent ID.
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

public final class ActivityMagezinePayOrderDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a layout whose root is another class cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so a binding keeps pointing
   * at the same view objects for its whole life; re-inflating the layout needs a new binding
   * instance.
   */
  @NonNull
  public final ImageView payOrderDetailBack;

  @NonNull
  public final TextView payOrderDetailItemColumnName;

  @NonNull
  public final TextView payOrderDetailItemEmail;

  @NonNull
  public final ImageView payOrderDetailItemGoodsImg;

  @NonNull
  public final TextView payOrderDetailItemGoodsName;

  @NonNull
  public final TextView payOrderDetailItemMagazineInfo;

  @NonNull
  public final ConstraintLayout payOrderDetailItemMagazineLayout;

  @NonNull
  public final TextView payOrderDetailItemOrderAmount;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderAmountLayout;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderEmailLayout;

  @NonNull
  public final TextView payOrderDetailItemOrderNumber;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderNumberLayout;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderRoleLayout;

  @NonNull
  public final TextView payOrderDetailItemOrderStatus;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderStatusLayout;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderTelephoneLayout;

  @NonNull
  public final TextView payOrderDetailItemOrderTime;

  @NonNull
  public final ConstraintLayout payOrderDetailItemOrderTimeLayout;

  /**
   * Typed ConstraintLayout, unlike the TextView fields around it, so only ViewGroup and View
   * operations apply to it; bind still requires it to be present like every other child.
   */
  @NonNull
  public final ConstraintLayout payOrderDetailItemPayWay;

  @NonNull
  public final TextView payOrderDetailItemRole;

  @NonNull
  public final TextView payOrderDetailItemTelephone;

  @NonNull
  public final TextView payOrderDetailItemTitle;

  @NonNull
  public final ConstraintLayout payOrderDetailOrderLayout;

  @NonNull
  public final TextView payOrderDetailTitle;

  /**
   * Its ID uses the pay_order_list prefix rather than pay_order_detail, so bind looks it up under
   * R.id.pay_order_list_item_submit; renaming that ID in the layout means changing the lookup too.
   */
  @NonNull
  public final TextView payOrderListItemSubmit;

  /**
   * Private and called only from bind, after every argument has passed its null check; arguments
   * are matched by position, and since many neighbours share TextView or ConstraintLayout, a
   * swapped pair would still compile but wire the wrong view to a field.
   */
  private ActivityMagezinePayOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView payOrderDetailBack, @NonNull TextView payOrderDetailItemColumnName,
      @NonNull TextView payOrderDetailItemEmail, @NonNull ImageView payOrderDetailItemGoodsImg,
      @NonNull TextView payOrderDetailItemGoodsName,
      @NonNull TextView payOrderDetailItemMagazineInfo,
      @NonNull ConstraintLayout payOrderDetailItemMagazineLayout,
      @NonNull TextView payOrderDetailItemOrderAmount,
      @NonNull ConstraintLayout payOrderDetailItemOrderAmountLayout,
      @NonNull ConstraintLayout payOrderDetailItemOrderEmailLayout,
      @NonNull TextView payOrderDetailItemOrderNumber,
      @NonNull ConstraintLayout payOrderDetailItemOrderNumberLayout,
      @NonNull ConstraintLayout payOrderDetailItemOrderRoleLayout,
      @NonNull TextView payOrderDetailItemOrderStatus,
      @NonNull ConstraintLayout payOrderDetailItemOrderStatusLayout,
      @NonNull ConstraintLayout payOrderDetailItemOrderTelephoneLayout,
      @NonNull TextView payOrderDetailItemOrderTime,
      @NonNull ConstraintLayout payOrderDetailItemOrderTimeLayout,
      @NonNull ConstraintLayout payOrderDetailItemPayWay, @NonNull TextView payOrderDetailItemRole,
      @NonNull TextView payOrderDetailItemTelephone, @NonNull TextView payOrderDetailItemTitle,
      @NonNull ConstraintLayout payOrderDetailOrderLayout, @NonNull TextView payOrderDetailTitle,
      @NonNull TextView payOrderListItemSubmit) {
    this.rootView = rootView;
    this.payOrderDetailBack = payOrderDetailBack;
    this.payOrderDetailItemColumnName = payOrderDetailItemColumnName;
    this.payOrderDetailItemEmail = payOrderDetailItemEmail;
    this.payOrderDetailItemGoodsImg = payOrderDetailItemGoodsImg;
    this.payOrderDetailItemGoodsName = payOrderDetailItemGoodsName;
    this.payOrderDetailItemMagazineInfo = payOrderDetailItemMagazineInfo;
    this.payOrderDetailItemMagazineLayout = payOrderDetailItemMagazineLayout;
    this.payOrderDetailItemOrderAmount = payOrderDetailItemOrderAmount;
    this.payOrderDetailItemOrderAmountLayout = payOrderDetailItemOrderAmountLayout;
    this.payOrderDetailItemOrderEmailLayout = payOrderDetailItemOrderEmailLayout;
    this.payOrderDetailItemOrderNumber = payOrderDetailItemOrderNumber;
    this.payOrderDetailItemOrderNumberLayout = payOrderDetailItemOrderNumberLayout;
    this.payOrderDetailItemOrderRoleLayout = payOrderDetailItemOrderRoleLayout;
    this.payOrderDetailItemOrderStatus = payOrderDetailItemOrderStatus;
    this.payOrderDetailItemOrderStatusLayout = payOrderDetailItemOrderStatusLayout;
    this.payOrderDetailItemOrderTelephoneLayout = payOrderDetailItemOrderTelephoneLayout;
    this.payOrderDetailItemOrderTime = payOrderDetailItemOrderTime;
    this.payOrderDetailItemOrderTimeLayout = payOrderDetailItemOrderTimeLayout;
    this.payOrderDetailItemPayWay = payOrderDetailItemPayWay;
    this.payOrderDetailItemRole = payOrderDetailItemRole;
    this.payOrderDetailItemTelephone = payOrderDetailItemTelephone;
    this.payOrderDetailItemTitle = payOrderDetailItemTitle;
    this.payOrderDetailOrderLayout = payOrderDetailOrderLayout;
    this.payOrderDetailTitle = payOrderDetailTitle;
    this.payOrderListItemSubmit = payOrderListItemSubmit;
  }

  /**
   * Returns the same root object on every call, already narrowed to ConstraintLayout; this is the
   * view to hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent;
   * suited to callers that install the root themselves.
   */
  @NonNull
  public static ActivityMagezinePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is always told not to attach, so attaching happens only through the
   * addView below; a non-null parent still lets the inflater build layout params of the parent's
   * type for the root.
   */
  @NonNull
  public static ActivityMagezinePayOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_magezine_pay_order_detail, parent, false);
    // With attachToParent true the parent must be non-null, otherwise parent.addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so getRoot() on the result is the very
    // view just added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as every required ID sits beneath rootView;
   * ViewBindings.findChildViewById searches rootView's descendants and not rootView itself, and a
   * rootView that is not a ViewGroup makes the first lookup fail.
   */
  @NonNull
  public static ActivityMagezinePayOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return at the end of this block and falls through to the error path with
    // id still holding the ID that failed, which is why id is declared outside the block and
    // reassigned before each lookup.
    missingId: {
      // Lookup order decides which ID is reported: if pay_order_detail_back and
      // pay_order_detail_title were both absent, only pay_order_detail_back would appear in the
      // message, because the first break stops the search.
      id = R.id.pay_order_detail_back;
      ImageView payOrderDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailBack == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_column_name;
      TextView payOrderDetailItemColumnName = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemColumnName == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_email;
      TextView payOrderDetailItemEmail = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemEmail == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_goods_img;
      ImageView payOrderDetailItemGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemGoodsImg == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_goods_name;
      TextView payOrderDetailItemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemGoodsName == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_magazine_info;
      TextView payOrderDetailItemMagazineInfo = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemMagazineInfo == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_magazine_layout;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment;
      // a view of another class under this ID throws ClassCastException here instead of reaching
      // the missing-ID path.
      ConstraintLayout payOrderDetailItemMagazineLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemMagazineLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_amount;
      TextView payOrderDetailItemOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderAmount == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_amount_layout;
      ConstraintLayout payOrderDetailItemOrderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderAmountLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_email_layout;
      ConstraintLayout payOrderDetailItemOrderEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderEmailLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_number;
      TextView payOrderDetailItemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderNumber == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_number_layout;
      ConstraintLayout payOrderDetailItemOrderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderNumberLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_role_layout;
      ConstraintLayout payOrderDetailItemOrderRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderRoleLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_status;
      TextView payOrderDetailItemOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderStatus == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_status_layout;
      ConstraintLayout payOrderDetailItemOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_telephone_layout;
      ConstraintLayout payOrderDetailItemOrderTelephoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderTelephoneLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_time;
      TextView payOrderDetailItemOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderTime == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_order_time_layout;
      ConstraintLayout payOrderDetailItemOrderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemOrderTimeLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_pay_way;
      ConstraintLayout payOrderDetailItemPayWay = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemPayWay == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_role;
      TextView payOrderDetailItemRole = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemRole == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_telephone;
      TextView payOrderDetailItemTelephone = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemTelephone == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_item_title;
      TextView payOrderDetailItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailItemTitle == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_order_layout;
      ConstraintLayout payOrderDetailOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailOrderLayout == null) {
        break missingId;
      }

      id = R.id.pay_order_detail_title;
      TextView payOrderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (payOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.pay_order_list_item_submit;
      TextView payOrderListItemSubmit = ViewBindings.findChildViewById(rootView, id);
      if (payOrderListItemSubmit == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast of rootView comes
      // last, so a root of the wrong class with every ID present fails here with
      // ClassCastException.
      return new ActivityMagezinePayOrderDetailBinding((ConstraintLayout) rootView,
          payOrderDetailBack, payOrderDetailItemColumnName, payOrderDetailItemEmail,
          payOrderDetailItemGoodsImg, payOrderDetailItemGoodsName, payOrderDetailItemMagazineInfo,
          payOrderDetailItemMagazineLayout, payOrderDetailItemOrderAmount,
          payOrderDetailItemOrderAmountLayout, payOrderDetailItemOrderEmailLayout,
          payOrderDetailItemOrderNumber, payOrderDetailItemOrderNumberLayout,
          payOrderDetailItemOrderRoleLayout, payOrderDetailItemOrderStatus,
          payOrderDetailItemOrderStatusLayout, payOrderDetailItemOrderTelephoneLayout,
          payOrderDetailItemOrderTime, payOrderDetailItemOrderTimeLayout,
          payOrderDetailItemPayWay, payOrderDetailItemRole, payOrderDetailItemTelephone,
          payOrderDetailItemTitle, payOrderDetailOrderLayout, payOrderDetailTitle,
          payOrderListItemSubmit);
    }
    // Worked case: if only pay_order_detail_item_email is absent, the first two lookups succeed,
    // the third breaks, id equals R.id.pay_order_detail_item_email, and getResourceName yields a
    // package:id/pay_order_detail_item_email name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, and since both inflate overloads end in bind, the
    // exception also propagates out of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
