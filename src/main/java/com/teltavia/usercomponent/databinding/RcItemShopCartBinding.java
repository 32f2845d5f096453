/*
 * Binds the outer cart-list item: a ConstraintLayout root holding a CheckBox, a plain View, a
 * nested XHLRecycleview and two text views. inflate creates the tree and hands it to bind. bind
 * finds all five children under the root in a fixed order. The resulting object keeps them as
 * final public fields for callers to fill, and it exists only if every child was found.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

/**
 * rc_item_shop_cart的 ViewBinding 生成类 ，初学者可以了解下（映射布局文件）
 */
public final class RcItemShopCartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbisdelete;

    /**
     * Declared as plain View, so the layout may use any view class for this id. Only View methods
     * are available without a cast.
     */
    @NonNull
    public final View layerTop;

    @NonNull
    public final XHLRecycleview rcShopCartChild;

    @NonNull
    public final XHLTextView tvSelfTakingAddressStr;

    @NonNull
    public final XHLTextView tvTitleShoppingCart;

    private RcItemShopCartBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbisdelete,
                                  @NonNull View layerTop, @NonNull XHLRecycleview rcShopCartChild,
                                  @NonNull XHLTextView tvSelfTakingAddressStr, @NonNull XHLTextView tvTitleShoppingCart) {
        this.rootView = rootView;
        this.cbisdelete = cbisdelete;
        this.layerTop = layerTop;
        this.rcShopCartChild = rcShopCartChild;
        this.tvSelfTakingAddressStr = tvSelfTakingAddressStr;
        this.tvTitleShoppingCart = tvTitleShoppingCart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemShopCartBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemShopCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot false keeps the return value as the item root instead of parent. The
        // explicit addView below handles attachToParent, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.rc_item_shop_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemShopCartBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id still set to that
        // view. For example, a layout lacking layer_top stops at the second step, even if the
        // later views exist.
        missingId: {
            id = R.id.cbisdelete;
            CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
            if (cbisdelete == null) {
                break missingId;
            }

            id = R.id.layer_top;
            View layerTop = ViewBindings.findChildViewById(rootView, id);
            if (layerTop == null) {
                break missingId;
            }

            id = R.id.rc_shop_cart_child;
            XHLRecycleview rcShopCartChild = ViewBindings.findChildViewById(rootView, id);
            if (rcShopCartChild == null) {
                break missingId;
            }

            id = R.id.tvSelfTakingAddressStr;
            XHLTextView tvSelfTakingAddressStr = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfTakingAddressStr == null) {
                break missingId;
            }

            id = R.id.tvTitleShoppingCart;
            XHLTextView tvTitleShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleShoppingCart == null) {
                break missingId;
            }

            // All five views were found. The root is cast without a check and must be a
            // ConstraintLayout, or ClassCastException is thrown.
            return new RcItemShopCartBinding((ConstraintLayout) rootView, cbisdelete, layerTop,
                    rcShopCartChild, tvSelfTakingAddressStr, tvTitleShoppingCart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException carrying the resource name rather than the raw int, so
        // the missing view can be identified.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
