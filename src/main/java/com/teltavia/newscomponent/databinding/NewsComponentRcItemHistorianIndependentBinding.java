/*
 * Gives typed access to news_component_rc_item_historian_independent: a ConstraintLayout root, a
 * RecyclerView, a NestedScrollableHost, three ImageView fields, a TextView and a plain View.
 * inflate produces the tree and passes it to bind. bind verifies all seven IDs in sequence and
 * builds the object only then; otherwise it throws, naming the first missing ID.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.NestedScrollableHost;
import com.teltavia.newscomponent.R;

/**
 * NewsComponentRcItemHistorianIndependentBinding Binding class.
 */
public final class NewsComponentRcItemHistorianIndependentBinding implements ViewBinding {

    /**
     * The root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * public field bottomLine
     */
    @NonNull
    public final View bottomLine;

    /**
     * public field ivHistorianLeftTop
     */
    @NonNull
    public final ImageView ivHistorianLeftTop;

    /**
     * public field ivToApplicationHistorian
     */
    @NonNull
    public final ImageView ivToApplicationHistorian;

    /**
     * public field ivUserHistorianAttention
     */
    @NonNull
    public final ImageView ivUserHistorianAttention;

    /**
     * public field recyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * public field scrollHost
     */
    @NonNull
    public final NestedScrollableHost scrollHost;

    /**
     * public field tvMoreHistorian
     */
    @NonNull
    public final TextView tvMoreHistorian;

    /**
     * Only bind calls this. Three parameters are ImageView, so their positions in bind's final
     * call must line up with this list, since a swap would still compile.
     */
    private NewsComponentRcItemHistorianIndependentBinding(@NonNull ConstraintLayout rootView,
                                @NonNull View bottomLine,
                                @NonNull ImageView ivHistorianLeftTop,
                                @NonNull ImageView ivToApplicationHistorian,
                                @NonNull ImageView ivUserHistorianAttention,
                                @NonNull RecyclerView recyclerView,
                                @NonNull NestedScrollableHost scrollHost,
                                @NonNull TextView tvMoreHistorian) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.ivHistorianLeftTop = ivHistorianLeftTop;
        this.ivToApplicationHistorian = ivToApplicationHistorian;
        this.ivUserHistorianAttention = ivUserHistorianAttention;
        this.recyclerView = recyclerView;
        this.scrollHost = scrollHost;
        this.tvMoreHistorian = tvMoreHistorian;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NewsComponentRcItemHistorianIndependentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached so the returned view is the layout's ConstraintLayout root, then
     * attaches manually when asked. A true flag requires a non-null viewGroup for addView.
     */
    @NonNull
    public static NewsComponentRcItemHistorianIndependentBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.news_component_rc_item_historian_independent, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one found its view. The chain therefore stops at the
     * first absent ID and leaves nId set to it.
     */
    @NonNull
    public static NewsComponentRcItemHistorianIndependentBinding bind(@NonNull View rootView) {
        int nId;
        // The field bottomLine comes from the ID bottom_line. The other six IDs here match their
        // field names, so this is the one spelling to watch when searching the XML.
        nId = R.id.bottom_line;
        View bottomLine = ViewBindings.findChildViewById(rootView, nId);
        if (bottomLine != null) {
            nId = R.id.ivHistorianLeftTop;
            ImageView ivHistorianLeftTop = ViewBindings.findChildViewById(rootView, nId);
            if (ivHistorianLeftTop != null) {
                nId = R.id.ivToApplicationHistorian;
                ImageView ivToApplicationHistorian = ViewBindings.findChildViewById(rootView, nId);
                if (ivToApplicationHistorian != null) {
                    nId = R.id.ivUserHistorianAttention;
                    ImageView ivUserHistorianAttention = ViewBindings.findChildViewById(rootView, nId);
                    if (ivUserHistorianAttention != null) {
                        // Assigned to a plain RecyclerView here, while the same recyclerView ID in
                        // the historian recommend binding is assigned to XHLRecycleview. Each
                        // binding relies on its own layout's view type.
                        nId = R.id.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, nId);
                        if (recyclerView != null) {
                            nId = R.id.scrollHost;
                            NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, nId);
                            if (scrollHost != null) {
                                nId = R.id.tvMoreHistorian;
                                TextView tvMoreHistorian = ViewBindings.findChildViewById(rootView, nId);
                                if (tvMoreHistorian != null) {
                                    // Reached only once all seven views are found. The cast
                                    // requires the argument to be a ConstraintLayout.
                                    return new NewsComponentRcItemHistorianIndependentBinding((ConstraintLayout) rootView, bottomLine, ivHistorianLeftTop, ivToApplicationHistorian, ivUserHistorianAttention, recyclerView, scrollHost, tvMoreHistorian);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivUserHistorianAttention is missing, the three lookups after it are
        // skipped, and that ID's full resource name follows the message prefix.
        String missingId = rootView.getResources().getResourceName(nId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
