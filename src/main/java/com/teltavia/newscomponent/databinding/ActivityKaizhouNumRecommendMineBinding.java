/*
 * Wraps an inflated activity_kaizhou_num_recommend_mine layout: the ConstraintLayout root and six
 * child views, each as a typed public field. Both inflate overloads funnel into bind. bind looks
 * up each child in turn and builds an instance only once all six are present. Otherwise it throws
 * a NullPointerException that names the first absent id.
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
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ActivityKaizhouNumRecommendMineBinding implements ViewBinding {
    /**
     * Private root. bind casts its argument to ConstraintLayout only after all six lookups
     * succeed, so a wrong root type shows up as a ClassCastException, not the missing-view error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLImageView ivBack;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final View top;

    @NonNull
    public final XHLTextView tvMore;

    @NonNull
    public final XHLTextView tvTitle;

    /**
     * Only bind calls this, after its null checks, so every field is non-null for any instance.
     */
    private ActivityKaizhouNumRecommendMineBinding(@NonNull ConstraintLayout rootView, @NonNull XHLImageView ivBack,
            @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp, @NonNull View top,
            @NonNull XHLTextView tvMore, @NonNull XHLTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.top = top;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; the parent argument only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_kaizhou_num_recommend_mine, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendMineBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still names the view that
            // was not found. For example, a missing top view leaves id at R.id.top, after iv_back,
            // mainRc and mainSwp were all found.
            id = R.id.iv_back;
            XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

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

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv_more;
            XHLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            XHLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityKaizhouNumRecommendMineBinding((ConstraintLayout) rootView, ivBack, mainRc, mainSwp,
                    top, tvMore, tvTitle);
        }
        // Converts the numeric id to its package:type/name resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
