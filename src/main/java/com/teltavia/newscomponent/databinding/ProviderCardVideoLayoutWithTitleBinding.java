/*
 * Inflates a list layout with a title row and binds seven views under the ConstraintLayout root.
 * Besides the list, these are its host, a divider, a more-image, a Layer and a text view. bind
 * checks six ids in order and uses the root itself as myContainer. The first id it cannot find
 * ends in a NullPointerException naming it. The field types must match the layout, and callers
 * read every view through these fields after inflate or bind returns.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderCardVideoLayoutWithTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview contentRc;

    /**
     * Looked up on its own id, separately from contentRc, so both must exist in the layout.
     */
    @NonNull
    public final NestedScrollableHost contentRcHost;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgMore;

    /**
     * Holds the same object as rootView and is never looked up by id.
     */
    @NonNull
    public final ConstraintLayout myContainer;

    /**
     * A ConstraintLayout Layer helper, not a TextView. The text itself is in tvMoreTv.
     */
    @NonNull
    public final Layer tvMore;

    @NonNull
    public final TextView tvMoreTv;

    private ProviderCardVideoLayoutWithTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull XHLRecycleview contentRc, @NonNull NestedScrollableHost contentRcHost, @NonNull View divider,
            @NonNull ImageView imgMore, @NonNull ConstraintLayout myContainer, @NonNull Layer tvMore,
            @NonNull TextView tvMoreTv) {
        this.rootView = rootView;
        this.contentRc = contentRc;
        this.contentRcHost = contentRcHost;
        this.divider = divider;
        this.imgMore = imgMore;
        this.myContainer = myContainer;
        this.tvMore = tvMore;
        this.tvMoreTv = tvMoreTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but attaching waits for the flag below. An
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_card_video_layout_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run in the order contentRc, contentRcHost, divider, imgMore, tvMore, tvMoreTv. A
        // break carries the id of the first absent view.
        missingId: {
            id = R.id.contentRc;
            XHLRecycleview contentRc = ViewBindings.findChildViewById(rootView, id);
            if (contentRc == null) {
                break missingId;
            }

            id = R.id.contentRcHost;
            NestedScrollableHost contentRcHost = ViewBindings.findChildViewById(rootView, id);
            if (contentRcHost == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            // Setting myContainer leaves id untouched and cannot fail, so a later break still
            // reports tvMore or tvMoreTv correctly.
            ConstraintLayout myContainer = (ConstraintLayout) rootView;

            id = R.id.tvMore;
            Layer tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvMoreTv;
            TextView tvMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreTv == null) {
                break missingId;
            }

            // rootView and myContainer receive the same reference. A root that is not a
            // ConstraintLayout throws ClassCastException at the casts.
            return new ProviderCardVideoLayoutWithTitleBinding((ConstraintLayout) rootView, contentRc, contentRcHost,
                    divider, imgMore, myContainer, tvMore, tvMoreTv);
        }
        // Reached only by a break, with id naming the view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
