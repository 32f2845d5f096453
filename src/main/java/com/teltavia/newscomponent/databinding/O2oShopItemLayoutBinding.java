/*
 * Inflates one item layout and binds six child views to public final fields: two XHLImageView,
 * three XHLTextView and one BLTextView. Both inflate overloads hand the inflated root to bind.
 * bind resolves the six ids in order and throws a NullPointerException naming the first id it
 * cannot find. The root must be a ConstraintLayout, and each view type must match the layout,
 * because the lookups and the final cast rely on both.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class O2oShopItemLayoutBinding implements ViewBinding {
    /**
     * Private, so it is exposed only through getRoot as the ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLImageView locationImg;

    @NonNull
    public final XHLTextView locationTv;

    @NonNull
    public final XHLTextView newsTitleTv;

    @NonNull
    public final XHLImageView onePicImg;

    @NonNull
    public final XHLTextView tvConsumptionLevel;

    @NonNull
    public final BLTextView tvinfoLabel;

    /**
     * Reachable only from bind, so every field holds a view that was found under the same root.
     */
    private O2oShopItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull XHLImageView locationImg,
            @NonNull XHLTextView locationTv, @NonNull XHLTextView newsTitleTv, @NonNull XHLImageView onePicImg,
            @NonNull XHLTextView tvConsumptionLevel, @NonNull BLTextView tvinfoLabel) {
        this.rootView = rootView;
        this.locationImg = locationImg;
        this.locationTv = locationTv;
        this.newsTitleTv = newsTitleTv;
        this.onePicImg = onePicImg;
        this.tvConsumptionLevel = tvConsumptionLevel;
        this.tvinfoLabel = tvinfoLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static O2oShopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and no parent-based layout params are built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static O2oShopItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets the root receive layout params from
        // parent. An attachToParent of true then needs a non-null parent.
        View root = inflater.inflate(R.layout.o2o_shop_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static O2oShopItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A failed lookup breaks out with id still holding the value just tried, which the code
        // after the block turns into the error message.
        missingId: {
            id = R.id.locationImg;
            XHLImageView locationImg = ViewBindings.findChildViewById(rootView, id);
            if (locationImg == null) {
                break missingId;
            }

            id = R.id.locationTv;
            XHLTextView locationTv = ViewBindings.findChildViewById(rootView, id);
            if (locationTv == null) {
                break missingId;
            }

            // R.id.newsTitleTv is the same id the other item bindings in this package look up. The
            // lookup is scoped to rootView, so only this layout's view is found.
            id = R.id.newsTitleTv;
            XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (newsTitleTv == null) {
                break missingId;
            }

            id = R.id.onePicImg;
            XHLImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
            if (onePicImg == null) {
                break missingId;
            }

            id = R.id.tvConsumptionLevel;
            XHLTextView tvConsumptionLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumptionLevel == null) {
                break missingId;
            }

            id = R.id.tvinfoLabel;
            BLTextView tvinfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvinfoLabel == null) {
                break missingId;
            }

            // The root is cast only once all six views are present. A root of another type throws
            // ClassCastException instead.
            return new O2oShopItemLayoutBinding((ConstraintLayout) rootView, locationImg, locationTv, newsTitleTv,
                    onePicImg, tvConsumptionLevel, tvinfoLabel);
        }
        // The id's full resource name makes the message point at the exact view entry in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
