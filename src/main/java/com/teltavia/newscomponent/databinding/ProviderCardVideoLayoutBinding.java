/*
 * Inflates a layout and binds its one list view, contentRc, together with the ConstraintLayout
 * root. bind checks only contentRc by id. The root itself also becomes parentLayout, so rootView
 * and parentLayout hold the same object. A missing contentRc throws a NullPointerException that
 * names its id.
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

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderCardVideoLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview contentRc;

    /**
     * Holds the same object as rootView, exposed publicly under its own name.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    private ProviderCardVideoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull XHLRecycleview contentRc, @NonNull ConstraintLayout parentLayout) {
        this.rootView = rootView;
        this.contentRc = contentRc;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderCardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderCardVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.provider_card_video_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderCardVideoLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Only one lookup can fail, so any break reports R.id.contentRc.
        missingId: {
            id = R.id.contentRc;
            XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
            if (contentRc == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, because findChildViewById never matches
            // the view it starts from.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            // The same root reference fills both rootView and parentLayout. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ProviderCardVideoLayoutBinding((ConstraintLayout) rootView, contentRc, parentLayout);
        }
        // Reached only through the break above, with id still holding the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
