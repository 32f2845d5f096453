/*
 * Inflates a list layout with a title view above it and binds four views under the
 * ConstraintLayout root: the list, its host, the root again as myContainer, and a plain View for
 * the title. bind checks contentRc, then contentRcHost, then newsBlockTitleView. It throws a
 * NullPointerException naming the first one that is absent. Every inflation goes through bind, so
 * the layout must keep these three ids.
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

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.newscomponent.R;

public final class ProviderCardVideoLayoutWithTitleTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview contentRc;

    @NonNull
    public final NestedScrollableHost contentRcHost;

    /**
     * The same object as rootView.
     */
    @NonNull
    public final ConstraintLayout myContainer;

    /**
     * Exposed only as View. Callers cast it if they need a more specific type.
     */
    @NonNull
    public final View newsBlockTitleView;

    private ProviderCardVideoLayoutWithTitleTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull XHLRecycleview contentRc, @NonNull NestedScrollableHost contentRcHost,
            @NonNull ConstraintLayout myContainer, @NonNull View newsBlockTitleView) {
        this.rootView = rootView;
        this.contentRc = contentRc;
        this.contentRcHost = contentRcHost;
        this.myContainer = myContainer;
        this.newsBlockTitleView = newsBlockTitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater fit the layout params. An
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.provider_card_video_layout_with_title_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProviderCardVideoLayoutWithTitleTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A break leaves id at the last id tried. For example, if only newsBlockTitleView is
        // absent, id is R.id.newsBlockTitleView.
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

            // Uses the root directly, because the child lookup never returns the starting view. id
            // is not changed here.
            ConstraintLayout myContainer = (ConstraintLayout) rootView;

            id = R.id.newsBlockTitleView;
            View newsBlockTitleView = ViewBindings.findChildViewById(rootView, id);
            if (newsBlockTitleView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException at the casts.
            return new ProviderCardVideoLayoutWithTitleTopBinding((ConstraintLayout) rootView, contentRc,
                    contentRcHost, myContainer, newsBlockTitleView);
        }
        // Names the failed id by its resource name so the error points at the view entry in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
