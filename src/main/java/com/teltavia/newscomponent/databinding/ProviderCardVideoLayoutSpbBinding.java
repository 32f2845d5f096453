/*
 * Inflates a layout and binds a list view and a title view to public fields, along with the
 * ConstraintLayout root, which also serves as parentLayout. bind looks up contentRc first and
 * newsBlockTitleView second. The first of the two that is absent is named in the
 * NullPointerException it throws. Both inflate overloads go through bind, so the checks run on
 * every inflation.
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

public final class ProviderCardVideoLayoutSpbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview contentRc;

    /**
     * Typed only as View, so callers need a cast to use anything more specific.
     */
    @NonNull
    public final View newsBlockTitleView;

    /**
     * Holds the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    private ProviderCardVideoLayoutSpbBinding(@NonNull ConstraintLayout rootView,
            @NonNull XHLRecycleview contentRc, @NonNull View newsBlockTitleView,
            @NonNull ConstraintLayout parentLayout) {
        this.rootView = rootView;
        this.contentRc = contentRc;
        this.newsBlockTitleView = newsBlockTitleView;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderCardVideoLayoutSpbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderCardVideoLayoutSpbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params fit it, while attaching is left to the check
        // below. An attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_card_video_layout_spb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderCardVideoLayoutSpbBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If both views are absent, id still holds R.id.contentRc when the block breaks, so only
        // contentRc is named.
        missingId: {
            id = R.id.contentRc;
            XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
            if (contentRc == null) {
                break missingId;
            }

            id = R.id.newsBlockTitleView;
            View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
            if (newsBlockTitleView == null) {
                break missingId;
            }

            // The root is reused instead of searched for, because the child lookup skips the view
            // it starts from.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            return new ProviderCardVideoLayoutSpbBinding((ConstraintLayout) rootView, contentRc, newsBlockTitleView, parentLayout);
        }
        // Resolves the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
