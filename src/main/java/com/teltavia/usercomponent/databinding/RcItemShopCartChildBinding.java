/*
 * Binds the inner cart row layout: seventeen required children under a ConstraintLayout root. They
 * are a CheckBox, two ConstraintLayout Group helpers, an image, three plain Views, a TextView and
 * nine XHLTextViews. inflate inflates the layout and passes the root to bind, which looks each
 * child up in field order. bind builds the binding only if all seventeen are present; otherwise it
 * throws, naming the first id not found. Every field is final, so a binding is tied to one
 * inflated row, and a new view tree needs a new bind call.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

/**
 * rc_item_shop_cart_child的 ViewBinding 生成类 ，初学者可以了解下（映射布局文件）
 */
public final class RcItemShopCartChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Shares the id name cbisdelete with other item layouts. Each binding searches only beneath
     * the root it is given.
     */
    @NonNull
    public final CheckBox cbisdelete;

    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references. It is
     * found by id like any other child.
     */
    @NonNull
    public final Group groupLayerBottom;

    @NonNull
    public final Group groupLayerBottomAdd;

    @NonNull
    public final XHLImageView ivShoppingCart;

    /**
     * Typed as plain View, as are layerBottomAdd and placeHolder, so any view class in the layout
     * satisfies the lookup.
     */
    @NonNull
    public final View layerBottom;

    @NonNull
    public final View layerBottomAdd;

    @NonNull
    public final View placeHolder;

    /**
     * A platform TextView rather than XHLTextView. The lookup's generic result is cast to the
     * declared type at assignment, so the layout's view must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView tvChangeAddressWay;

    @NonNull
    public final XHLTextView tvFreeShipping;

    @NonNull
    public final XHLTextView tvFullCut;

    @NonNull
    public final XHLTextView tvNowPrice;

    @NonNull
    public final XHLTextView tvNum;

    @NonNull
    public final XHLTextView tvNumJia;

    @NonNull
    public final XHLTextView tvNumJian;

    @NonNull
    public final XHLTextView tvOldPrice;

    @NonNull
    public final XHLTextView tvShopNum;

    @NonNull
    public final XHLTextView tvTitleShoppingCart;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private RcItemShopCartChildBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CheckBox cbisdelete, @NonNull Group groupLayerBottom,
                                       @NonNull Group groupLayerBottomAdd, @NonNull XHLImageView ivShoppingCart,
                                       @NonNull View layerBottom, @NonNull View layerBottomAdd,
                                       @NonNull View placeHolder, @NonNull TextView tvChangeAddressWay,
                                       @NonNull XHLTextView tvFreeShipping, @NonNull XHLTextView tvFullCut,
                                       @NonNull XHLTextView tvNowPrice, @NonNull XHLTextView tvNum,
                                       @NonNull XHLTextView tvNumJia, @NonNull XHLTextView tvNumJian,
                                       @NonNull XHLTextView tvOldPrice, @NonNull XHLTextView tvShopNum,
                                       @NonNull XHLTextView tvTitleShoppingCart) {
        this.rootView = rootView;
        this.cbisdelete = cbisdelete;
        this.groupLayerBottom = groupLayerBottom;
        this.groupLayerBottomAdd = groupLayerBottomAdd;
        this.ivShoppingCart = ivShoppingCart;
        this.layerBottom = layerBottom;
        this.layerBottomAdd = layerBottomAdd;
        this.placeHolder = placeHolder;
        this.tvChangeAddressWay = tvChangeAddressWay;
        this.tvFreeShipping = tvFreeShipping;
        this.tvFullCut = tvFullCut;
        this.tvNowPrice = tvNowPrice;
        this.tvNum = tvNum;
        this.tvNumJia = tvNumJia;
        this.tvNumJian = tvNumJian;
        this.tvOldPrice = tvOldPrice;
        this.tvShopNum = tvShopNum;
        this.tvTitleShoppingCart = tvTitleShoppingCart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemShopCartChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. Inflating without a parent means the root's XML layout_
        // attributes are not turned into LayoutParams, and the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemShopCartChildBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams, but attachToRoot stays false, so inflate returns the row
        // root itself. Attaching happens below only when requested, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.rc_item_shop_cart_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemShopCartChildBinding bind(@NonNull View rootView) {
        int id;
        // Seventeen lookups share one labeled block and one id variable. Each step sets id,
        // searches, and breaks on null, so only the first missing view is reported. For example, a
        // layout without tvNumJian finds the first thirteen views, then leaves the block with id
        // equal to R.id.tvNumJian; tvOldPrice and the views after it are never searched.
        missingId: {
            id = R.id.cbisdelete;
            CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
            if (cbisdelete == null) {
                break missingId;
            }

            id = R.id.group_layer_bottom;
            // Group elements are searched the same way as visible children, so the Group in the
            // layout must carry this id.
            Group groupLayerBottom = ViewBindings.findChildViewById(rootView, id);
            if (groupLayerBottom == null) {
                break missingId;
            }

            id = R.id.group_layer_bottom_add;
            Group groupLayerBottomAdd = ViewBindings.findChildViewById(rootView, id);
            if (groupLayerBottomAdd == null) {
                break missingId;
            }

            id = R.id.ivShoppingCart;
            XHLImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingCart == null) {
                break missingId;
            }

            id = R.id.layer_bottom;
            View layerBottom = ViewBindings.findChildViewById(rootView, id);
            if (layerBottom == null) {
                break missingId;
            }

            id = R.id.layer_bottom_add;
            View layerBottomAdd = ViewBindings.findChildViewById(rootView, id);
            if (layerBottomAdd == null) {
                break missingId;
            }

            id = R.id.place_holder;
            View placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.tv_change_address_way;
            TextView tvChangeAddressWay = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeAddressWay == null) {
                break missingId;
            }

            id = R.id.tvFreeShipping;
            XHLTextView tvFreeShipping = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeShipping == null) {
                break missingId;
            }

            id = R.id.tvFullCut;
            XHLTextView tvFullCut = ViewBindings.findChildViewById(rootView, id);
            if (tvFullCut == null) {
                break missingId;
            }

            id = R.id.tvNowPrice;
            XHLTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tvNum;
            XHLTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvNumJia;
            XHLTextView tvNumJia = ViewBindings.findChildViewById(rootView, id);
            if (tvNumJia == null) {
                break missingId;
            }

            id = R.id.tvNumJian;
            XHLTextView tvNumJian = ViewBindings.findChildViewById(rootView, id);
            if (tvNumJian == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            XHLTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tvShopNum;
            XHLTextView tvShopNum = ViewBindings.findChildViewById(rootView, id);
            if (tvShopNum == null) {
                break missingId;
            }

            id = R.id.tvTitleShoppingCart;
            XHLTextView tvTitleShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleShoppingCart == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Several neighbours share
            // a type (nine XHLTextViews, three Views), so swapping two of them would still compile
            // but would bind the wrong view to a field.
            return new RcItemShopCartChildBinding((ConstraintLayout) rootView, cbisdelete,
                    groupLayerBottom, groupLayerBottomAdd, ivShoppingCart, layerBottom, layerBottomAdd,
                    placeHolder, tvChangeAddressWay, tvFreeShipping, tvFullCut, tvNowPrice, tvNum, tvNumJia,
                    tvNumJian, tvOldPrice, tvShopNum, tvTitleShoppingCart);
        }
        // Resolves the id left by the failed step into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
