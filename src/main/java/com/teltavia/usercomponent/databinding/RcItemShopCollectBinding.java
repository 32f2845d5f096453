/*
 * Binds a collected-item list row: a ConstraintLayout root with an XHLCheckbox, an image and five
 * XHLTextViews, exposed as final public fields. Both inflate overloads build the tree from the
 * layout and call bind, and only bind constructs the object, after checking the seven children in
 * order. A missing child makes bind throw NullPointerException with that child's resource name. A
 * root of another type throws ClassCastException when the binding is built.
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

import com.teltavia.basecomponent.view.universal.XHLCheckbox;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

/**
 * rc_item_shop_collect的 ViewBinding 生成类 ，初学者可以了解下（映射布局文件）
 */
public final class RcItemShopCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed XHLCheckbox here, while the cart layouts bind the same id name as a CheckBox. The
     * declared type follows each layout, so changing the view class in this layout means changing
     * this field as well.
     */
    @NonNull
    public final XHLCheckbox cbisdelete;

    @NonNull
    public final XHLImageView ivShopImg;

    /**
     * The field name mirrors the id tvCollectLable. Renaming the id in the layout without updating
     * the lookup below makes bind throw for this view.
     */
    @NonNull
    public final XHLTextView tvCollectLable;

    @NonNull
    public final XHLTextView tvDescribe;

    @NonNull
    public final XHLTextView tvNowPrice;

    @NonNull
    public final XHLTextView tvOldPrice;

    @NonNull
    public final XHLTextView tvShopTitle;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private RcItemShopCollectBinding(@NonNull ConstraintLayout rootView, @NonNull XHLCheckbox cbisdelete,
                                     @NonNull XHLImageView ivShopImg, @NonNull XHLTextView tvCollectLable, @NonNull XHLTextView tvDescribe,
                                     @NonNull XHLTextView tvNowPrice, @NonNull XHLTextView tvOldPrice,
                                     @NonNull XHLTextView tvShopTitle) {
        this.rootView = rootView;
        this.cbisdelete = cbisdelete;
        this.ivShopImg = ivShopImg;
        this.tvCollectLable = tvCollectLable;
        this.tvDescribe = tvDescribe;
        this.tvNowPrice = tvNowPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvShopTitle = tvShopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcItemShopCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcItemShopCollectBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the row root rather than parent, because attachToRoot is false. attachToParent
        // is handled by the explicit addView below.
        View root = inflater.inflate(R.layout.rc_item_shop_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcItemShopCollectBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order: cbisdelete, iv_shop_img, tvCollectLable, tvDescribe,
        // tvNowPrice, tvOldPrice, tv_shop_title. If tvDescribe is missing, the first three are
        // found and the break leaves id at R.id.tvDescribe. The message then names it, and the
        // remaining views are not searched.
        missingId: {
            id = R.id.cbisdelete;
            XHLCheckbox cbisdelete = ViewBindings.findChildViewById(rootView, id);
            if (cbisdelete == null) {
                break missingId;
            }

            id = R.id.iv_shop_img;
            XHLImageView ivShopImg = ViewBindings.findChildViewById(rootView, id);
            if (ivShopImg == null) {
                break missingId;
            }

            id = R.id.tvCollectLable;
            XHLTextView tvCollectLable = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectLable == null) {
                break missingId;
            }

            id = R.id.tvDescribe;
            XHLTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tvNowPrice;
            XHLTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tvOldPrice;
            XHLTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_shop_title;
            XHLTextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTitle == null) {
                break missingId;
            }

            // Every child was found. The root is cast without a check and must be a
            // ConstraintLayout.
            return new RcItemShopCollectBinding((ConstraintLayout) rootView, cbisdelete, ivShopImg,
                    tvCollectLable, tvDescribe, tvNowPrice, tvOldPrice, tvShopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view is reported as NullPointerException, carrying the
        // resource name from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
