/*
 * Gives typed access to news_component_rc_item_historian_recommend: a ConstraintLayout root, two
 * XHLRecycleview fields and a NestedScrollableHost. bind checks the three IDs in order and builds
 * the object only when all exist, so inflate either returns a complete binding or throws.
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

/**
 * NewsComponentRcItemHistorianRecommendBinding Binding class.
 */
public final class NewsComponentRcItemHistorianRecommendBinding implements ViewBinding {

    /**
     * The root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * public field newsRc
     */
    @NonNull
    public final XHLRecycleview newsRc;

    /**
     * public field recyclerView
     */
    @NonNull
    public final XHLRecycleview recyclerView;

    /**
     * public field scrollHost
     */
    @NonNull
    public final NestedScrollableHost scrollHost;

    /**
     * Only bind calls this. newsRc and recyclerView share the XHLRecycleview type, so exchanging
     * them in bind's final call would compile and wire each list to the other field.
     */
    private NewsComponentRcItemHistorianRecommendBinding(@NonNull ConstraintLayout rootView,
                                @NonNull XHLRecycleview newsRc,
                                @NonNull XHLRecycleview recyclerView,
                                @NonNull NestedScrollableHost scrollHost) {
        this.rootView = rootView;
        this.newsRc = newsRc;
        this.recyclerView = recyclerView;
        this.scrollHost = scrollHost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NewsComponentRcItemHistorianRecommendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NewsComponentRcItemHistorianRecommendBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.news_component_rc_item_historian_recommend, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsComponentRcItemHistorianRecommendBinding bind(@NonNull View rootView) {
        int nId;
        nId = R.id.newsRc;
        XHLRecycleview newsRc = ViewBindings.findChildViewById(rootView, nId);
        if (newsRc != null) {
            // Checked only after newsRc is found. If both lists are missing, the message names
            // newsRc, and this ID is never searched for.
            nId = R.id.recyclerView;
            XHLRecycleview recyclerView = ViewBindings.findChildViewById(rootView, nId);
            if (recyclerView != null) {
                nId = R.id.scrollHost;
                NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, nId);
                if (scrollHost != null) {
                    // The cast requires the argument to be this layout's ConstraintLayout root;
                    // any other type throws ClassCastException here.
                    return new NewsComponentRcItemHistorianRecommendBinding((ConstraintLayout) rootView, newsRc, recyclerView, scrollHost);
                }
            }
        }
        // getResourceName turns the failing nId into its full resource name, so the message shows
        // a readable ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(nId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
