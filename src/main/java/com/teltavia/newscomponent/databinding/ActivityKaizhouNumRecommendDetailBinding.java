/*
 * Wraps an inflated activity_kaizhou_num_recommend_detail layout: its ConstraintLayout root plus
 * seventeen child views, each exposed as a typed public field. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind on a view tree they already have. bind
 * resolves every child before the constructor runs, so an instance exists only when all seventeen
 * were found; the first absent id aborts with a NullPointerException naming it. The fields are
 * final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class ActivityKaizhouNumRecommendDetailBinding implements ViewBinding {
    /**
     * The top view of the layout, kept private and exposed through getRoot. bind casts its
     * argument to ConstraintLayout, so a layout whose top element is another type fails there with
     * a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView famousHeadDescribeMore;

    @NonNull
    public final ImageView famousHeadDescribeRetract;

    @NonNull
    public final LinearLayout famousTvMore;

    @NonNull
    public final XHLImageView ivBack;

    @NonNull
    public final CircleImageView ivHeadPic;

    @NonNull
    public final XHLImageView ivTopBg;

    @NonNull
    public final XHLImageView ivV;

    @NonNull
    public final LinearLayout llCenter;

    @NonNull
    public final View llCenterTop;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final XHLTextView tvCategoryName;

    @NonNull
    public final XHLTextView tvDescription;

    @NonNull
    public final XHLTextView tvIsSubscribe;

    @NonNull
    public final XHLTextView tvNickName;

    @NonNull
    public final View vShare;

    @NonNull
    public final View view1;

    private ActivityKaizhouNumRecommendDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView famousHeadDescribeMore, @NonNull ImageView famousHeadDescribeRetract,
            @NonNull LinearLayout famousTvMore, @NonNull XHLImageView ivBack, @NonNull CircleImageView ivHeadPic,
            @NonNull XHLImageView ivTopBg, @NonNull XHLImageView ivV, @NonNull LinearLayout llCenter,
            @NonNull View llCenterTop, @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
            @NonNull XHLTextView tvCategoryName, @NonNull XHLTextView tvDescription, @NonNull XHLTextView tvIsSubscribe,
            @NonNull XHLTextView tvNickName, @NonNull View vShare, @NonNull View view1) {
        this.rootView = rootView;
        this.famousHeadDescribeMore = famousHeadDescribeMore;
        this.famousHeadDescribeRetract = famousHeadDescribeRetract;
        this.famousTvMore = famousTvMore;
        this.ivBack = ivBack;
        this.ivHeadPic = ivHeadPic;
        this.ivTopBg = ivTopBg;
        this.ivV = ivV;
        this.llCenter = llCenter;
        this.llCenterTop = llCenterTop;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.tvCategoryName = tvCategoryName;
        this.tvDescription = tvDescription;
        this.tvIsSubscribe = tvIsSubscribe;
        this.tvNickName = tvNickName;
        this.vShare = vShare;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKaizhouNumRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout root gets no parent to build LayoutParams from,
        // and the result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent, which is what bind needs. The parent is still passed so the root gets
        // LayoutParams suited to that parent.
        View root = inflater.inflate(R.layout.activity_kaizhou_num_recommend_detail, parent, false);
        // Attaching is done by hand instead. A true attachToParent needs a non-null parent,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKaizhouNumRecommendDetailBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        // Labeled block: every failed lookup breaks out of it to the throw below, and only a run
        // where all lookups succeed reaches the return inside it.
        missingId: {
            // Each step writes id before its lookup, so a break leaves id naming exactly that
            // view. Lookups run in this fixed order, so only the first absent view is reported.
            // For example, if iv_back were absent, the three earlier views would have been found
            // and the message would name iv_back.
            id = R.id.famous_head_describe_more;
            // findChildViewById is generic, so the result is cast to the declared type. A view
            // that has this id but another class fails with a ClassCastException rather than the
            // missing-view error.
            ImageView famousHeadDescribeMore = ViewBindings.findChildViewById(rootView, id);
            if (famousHeadDescribeMore == null) {
                break missingId;
            }

            id = R.id.famous_head_describe_retract;
            ImageView famousHeadDescribeRetract = ViewBindings.findChildViewById(rootView, id);
            if (famousHeadDescribeRetract == null) {
                break missingId;
            }

            id = R.id.famous_tv_more;
            LinearLayout famousTvMore = ViewBindings.findChildViewById(rootView, id);
            if (famousTvMore == null) {
                break missingId;
            }

            id = R.id.iv_back;
            XHLImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_headPic;
            CircleImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadPic == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            XHLImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.iv_v;
            XHLImageView ivV = ViewBindings.findChildViewById(rootView, id);
            if (ivV == null) {
                break missingId;
            }

            id = R.id.ll_center;
            LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
            if (llCenter == null) {
                break missingId;
            }

            id = R.id.ll_center_top;
            View llCenterTop = ViewBindings.findChildViewById(rootView, id);
            if (llCenterTop == null) {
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

            id = R.id.tv_category_name;
            XHLTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryName == null) {
                break missingId;
            }

            id = R.id.tv_description;
            XHLTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_isSubscribe;
            XHLTextView tvIsSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvIsSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            XHLTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.v_share;
            View vShare = ViewBindings.findChildViewById(rootView, id);
            if (vShare == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned a view; the cast to
            // ConstraintLayout is the last check.
            return new ActivityKaizhouNumRecommendDetailBinding((ConstraintLayout) rootView,
                    famousHeadDescribeMore, famousHeadDescribeRetract, famousTvMore, ivBack, ivHeadPic, ivTopBg, ivV,
                    llCenter, llCenterTop, mainRc, mainSwp, tvCategoryName, tvDescription, tvIsSubscribe, tvNickName,
                    vShare, view1);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the id's name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
