/*
 * Gives typed access to news_component_rc_item_banner: its root ConstraintLayout and one required
 * ProgressBarBannerNewView. inflate builds the tree and passes it to bind, which checks that
 * single ID before constructing the object.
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

import com.teltavia.basecomponent.view.banner.progress.ProgressBarBannerNewView;
import com.teltavia.newscomponent.R;

/**
 * NewsComponentRcItemBannerBinding Binding class.
 */
public final class NewsComponentRcItemBannerBinding implements ViewBinding {

    /**
     * The root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * public field rcItemImportantCarouselBannerView
     */
    @NonNull
    public final ProgressBarBannerNewView rcItemImportantCarouselBannerView;

    private NewsComponentRcItemBannerBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ProgressBarBannerNewView rcItemImportantCarouselBannerView) {
        this.rootView = rootView;
        this.rcItemImportantCarouselBannerView = rcItemImportantCarouselBannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NewsComponentRcItemBannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so the returned view is the layout's root rather than the parent, then
     * attaches manually when asked. A true flag with a null viewGroup throws at addView.
     */
    @NonNull
    public static NewsComponentRcItemBannerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.news_component_rc_item_banner, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsComponentRcItemBannerBinding bind(@NonNull View rootView) {
        int nId;
        // With only one required view there is no nesting. If the view is absent, nId still holds
        // rc_item_important_carousel_banner_view, and the error message reports its full resource
        // name.
        nId = R.id.rc_item_important_carousel_banner_view;
        ProgressBarBannerNewView rcItemImportantCarouselBannerView = ViewBindings.findChildViewById(rootView, nId);
        if (rcItemImportantCarouselBannerView != null) {
            // The argument must be this layout's ConstraintLayout root; otherwise this cast throws
            // ClassCastException.
            return new NewsComponentRcItemBannerBinding((ConstraintLayout) rootView, rcItemImportantCarouselBannerView);
        }
        String missingId = rootView.getResources().getResourceName(nId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
