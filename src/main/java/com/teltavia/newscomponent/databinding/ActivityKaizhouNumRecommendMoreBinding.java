/*
 * Wraps an inflated activity_kaizhou_num_recommend_more layout, giving its ConstraintLayout root
 * and ten child views as typed public fields, among them an EditText and two XHLRecycleview lists.
 * The inflate overloads always end in bind, and bind is also the entry point for a view tree
 * inflated elsewhere. bind checks the children in a fixed order. It either returns a binding with
 * all ten set or throws a NullPointerException naming the first id it could not find.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ActivityKaizhouNumRecommendMoreBinding implements ViewBinding {
    /**
     * Exposed through getRoot. Its ConstraintLayout type comes from the cast in bind, which runs
     * only after every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerVertical;

    @NonNull
    public final EditText etNewsSearch;

    @NonNull
    public final XHLImageView ivBack;

    @NonNull
    public final XHLImageView ivSearch;

    @NonNull
    public final View layerBottom;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    /**
     * mainRc and rcCategory share the XHLRecycleview type and are told apart only by their ids,
     * R.id.mainRc and R.id.rcCategory.
     */
    @NonNull
    public final XHLRecycleview rcCategory;

    @NonNull
    public final View top;

    @NonNull
    public final XHLTextView tvTitle;

    /**
     * Private, reached only from bind with views already checked for null, so no field of an
     * instance is ever null.
     */
    private ActivityKaizhouNumRecommendMoreBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerVertical,
            @NonNull EditText etNewsSearch, @NonNull XHLImageView ivBack, @NonNull XHLImageView ivSearch,
            @NonNull View layerBottom, @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
            @NonNull XHLRecycleview rcCategory, @NonNull View top, @NonNull XHLTextView tvTitle) {
        this.rootView = rootView;
        this.dividerVertical = dividerVertical;
        this.etNewsSearch = etNewsSearch;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.layerBottom = layerBottom;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.rcCategory = rcCategory;
        this.top = top;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root comes back detached and without
        // parent-built LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
        // the parent is passed only to size the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_kaizhou_num_recommend_more, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMoreBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Labeled block: any failed lookup breaks to the throw after it, and only a run in which
        // all ten succeed reaches the return inside.
        missingId: {
            id = R.id.dividerVertical;
            View dividerVertical = ViewBindings.findChildViewById(rootView, id);
            if (dividerVertical == null) {
                break missingId;
            }

            // The generic result is cast to EditText. A view with this id but another class throws
            // a ClassCastException instead of the missing-view error.
            id = R.id.et_news_search;
            EditText etNewsSearch = ViewBindings.findChildViewById(rootView, id);
            if (etNewsSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            XHLImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layerBottom;
            View layerBottom = ViewBindings.findChildViewById(rootView, id);
            if (layerBottom == null) {
                break missingId;
            }

            // Order matters only for reporting. If both mainRc and rcCategory were absent, id
            // would be R.id.mainRc at the break, so the message would name mainRc alone.
            id = R.id.mainRc;
            XHLRecycleview mainRc = ViewBindings.findChildViewById(rootView, id);
            if (mainRc == null) {
                break missingId;
            }

            id = R.id.mainSwp;
            XHLSmartRefreshLayout mainSwp = ViewBindings.findChildViewById(rootView, id);
            if (mainSwp == null) {
                break missingId;
            }

            id = R.id.rcCategory;
            XHLRecycleview rcCategory = ViewBindings.findChildViewById(rootView, id);
            if (rcCategory == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_title;
            XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; the root cast is the last thing that
            // can fail.
            return new ActivityKaizhouNumRecommendMoreBinding((ConstraintLayout) rootView, dividerVertical, etNewsSearch,
                    ivBack, ivSearch, layerBottom, mainRc, mainSwp, rcCategory, top, tvTitle);
        }
        // getResourceName yields the package:type/name form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
