/*
 * Gives typed access to news_component_rc_item_big_shot_or_law, whose root is a LinearLayout, and
 * its ten required children: seven XHLTextView, one XHLImageView, one ConstraintLayout and one
 * RelativeLayout. inflate builds the tree and hands it to bind. bind checks each ID in turn and
 * constructs the object only when all ten are present; otherwise it throws, naming the first
 * missing ID.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * NewsComponentRcItemBigShotOrLawBinding Binding class.
 */
public final class NewsComponentRcItemBigShotOrLawBinding implements ViewBinding {

    /**
     * The root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * public field headImg
     */
    @NonNull
    public final XHLImageView headImg;

    /**
     * public field headTitleTv
     */
    @NonNull
    public final XHLTextView headTitleTv;

    /**
     * public field headView
     */
    @NonNull
    public final ConstraintLayout headView;

    /**
     * public field rlAskHigher
     */
    @NonNull
    public final RelativeLayout rlAskHigher;

    /**
     * public field tvAskAnswer
     */
    @NonNull
    public final XHLTextView tvAskAnswer;

    /**
     * public field tvAskQuestion
     */
    @NonNull
    public final XHLTextView tvAskQuestion;

    /**
     * public field tvClickOne
     */
    @NonNull
    public final XHLTextView tvClickOne;

    /**
     * public field tvClickThree
     */
    @NonNull
    public final XHLTextView tvClickThree;

    /**
     * public field tvClickTwo
     */
    @NonNull
    public final XHLTextView tvClickTwo;

    /**
     * public field tvMore
     */
    @NonNull
    public final XHLTextView tvMore;

    /**
     * Reachable only from bind. Seven of the parameters are XHLTextView, so the compiler cannot
     * catch a swapped argument, and the order in bind's final call must match this list exactly.
     */
    private NewsComponentRcItemBigShotOrLawBinding(@NonNull LinearLayout rootView,
                                @NonNull XHLImageView headImg,
                                @NonNull XHLTextView headTitleTv,
                                @NonNull ConstraintLayout headView,
                                @NonNull RelativeLayout rlAskHigher,
                                @NonNull XHLTextView tvAskAnswer,
                                @NonNull XHLTextView tvAskQuestion,
                                @NonNull XHLTextView tvClickOne,
                                @NonNull XHLTextView tvClickThree,
                                @NonNull XHLTextView tvClickTwo,
                                @NonNull XHLTextView tvMore) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.headTitleTv = headTitleTv;
        this.headView = headView;
        this.rlAskHigher = rlAskHigher;
        this.tvAskAnswer = tvAskAnswer;
        this.tvAskQuestion = tvAskQuestion;
        this.tvClickOne = tvClickOne;
        this.tvClickThree = tvClickThree;
        this.tvClickTwo = tvClickTwo;
        this.tvMore = tvMore;
    }

    /**
     * Typed as LinearLayout because this layout's root is one. Code that treats every item
     * binding's root as a ConstraintLayout would not fit here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NewsComponentRcItemBigShotOrLawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachment off, so the returned view is the LinearLayout root and not the
     * parent, which bind's cast relies on. A supplied viewGroup only contributes LayoutParams
     * until the view is attached below.
     */
    @NonNull
    public static NewsComponentRcItemBigShotOrLawBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.news_component_rc_item_big_shot_or_law, viewGroup, false);
        // Needs a non-null viewGroup when true, because addView is called on it directly.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children under rootView one by one, each lookup nested inside the previous
     * success. The first null therefore ends the search and leaves nId naming that ID for the
     * error path.
     */
    @NonNull
    public static NewsComponentRcItemBigShotOrLawBinding bind(@NonNull View rootView) {
        int nId;
        nId = R.id.headImg;
        XHLImageView headImg = ViewBindings.findChildViewById(rootView, nId);
        if (headImg != null) {
            nId = R.id.headTitleTv;
            XHLTextView headTitleTv = ViewBindings.findChildViewById(rootView, nId);
            if (headTitleTv != null) {
                nId = R.id.headView;
                ConstraintLayout headView = ViewBindings.findChildViewById(rootView, nId);
                if (headView != null) {
                    nId = R.id.rlAskHigher;
                    RelativeLayout rlAskHigher = ViewBindings.findChildViewById(rootView, nId);
                    if (rlAskHigher != null) {
                        nId = R.id.tvAskAnswer;
                        XHLTextView tvAskAnswer = ViewBindings.findChildViewById(rootView, nId);
                        if (tvAskAnswer != null) {
                            nId = R.id.tvAskQuestion;
                            XHLTextView tvAskQuestion = ViewBindings.findChildViewById(rootView, nId);
                            if (tvAskQuestion != null) {
                                nId = R.id.tvClickOne;
                                XHLTextView tvClickOne = ViewBindings.findChildViewById(rootView, nId);
                                if (tvClickOne != null) {
                                    // The order follows the alphabetical field names, so
                                    // tvClickThree is checked before tvClickTwo. If both are
                                    // missing, the message names the tvClickThree ID, even though
                                    // Two comes first in reading order.
                                    nId = R.id.tvClickThree;
                                    XHLTextView tvClickThree = ViewBindings.findChildViewById(rootView, nId);
                                    if (tvClickThree != null) {
                                        nId = R.id.tvClickTwo;
                                        XHLTextView tvClickTwo = ViewBindings.findChildViewById(rootView, nId);
                                        if (tvClickTwo != null) {
                                            nId = R.id.tvMore;
                                            XHLTextView tvMore = ViewBindings.findChildViewById(rootView, nId);
                                            if (tvMore != null) {
                                                // The root must be a LinearLayout. A tree with
                                                // another root type that holds all ten IDs fails
                                                // here with ClassCastException.
                                                return new NewsComponentRcItemBigShotOrLawBinding((LinearLayout) rootView, headImg, headTitleTv, headView, rlAskHigher, tvAskAnswer, tvAskQuestion, tvClickOne, tvClickThree, tvClickTwo, tvMore);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tvMore passes the first nine checks, reaches this line
        // with nId set to the tvMore ID, and reports that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(nId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
