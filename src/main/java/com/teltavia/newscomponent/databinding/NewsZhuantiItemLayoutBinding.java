/*
 * Inflates one item layout and binds its ten child views into public final fields, under a
 * ConstraintLayout root. Callers then reach each view directly, with no repeated lookups. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and builds the
 * binding only after all ten are found. The first failed lookup stops the search and becomes a
 * NullPointerException that names the resource, so the layout must keep these ids and view types.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

public final class NewsZhuantiItemLayoutBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, which returns it typed as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbisdelete;

    @NonNull
    public final CardView cvItemZhuantiOrActivityListCard;

    @NonNull
    public final ImageView ivLable;

    @NonNull
    public final TextView newsTitleTv;

    @NonNull
    public final CircleImageView onePicImg;

    @NonNull
    public final XHLTextView onlineTimeTv;

    @NonNull
    public final BLTextView tvZhuantiLable;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to every view it references in
     * the layout.
     */
    @NonNull
    public final Group viewCountGroup;

    @NonNull
    public final XHLTextView viewCountTipsTv;

    @NonNull
    public final TextView viewCountTv;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked are
     * non-null.
     */
    private NewsZhuantiItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbisdelete,
            @NonNull CardView cvItemZhuantiOrActivityListCard, @NonNull ImageView ivLable,
            @NonNull TextView newsTitleTv, @NonNull CircleImageView onePicImg, @NonNull XHLTextView onlineTimeTv,
            @NonNull BLTextView tvZhuantiLable, @NonNull Group viewCountGroup, @NonNull XHLTextView viewCountTipsTv,
            @NonNull TextView viewCountTv) {
        this.rootView = rootView;
        this.cbisdelete = cbisdelete;
        this.cvItemZhuantiOrActivityListCard = cvItemZhuantiOrActivityListCard;
        this.ivLable = ivLable;
        this.newsTitleTv = newsTitleTv;
        this.onePicImg = onePicImg;
        this.onlineTimeTv = onlineTimeTv;
        this.tvZhuantiLable = tvZhuantiLable;
        this.viewCountGroup = viewCountGroup;
        this.viewCountTipsTv = viewCountTipsTv;
        this.viewCountTv = viewCountTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsZhuantiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root keeps only the layout params its
        // own attributes produce.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsZhuantiItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params
        // suited to parent, while this method decides on attaching. An attachToParent of true
        // therefore needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.news_zhuanti_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout that lacks a view is already attached to parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static NewsZhuantiItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. The success
        // path returns from inside the block, so control leaves it only through a break.
        missingId: {
            // Each id is stored before its lookup so a break reports exactly the view that failed.
            // For example, if newsTitleTv and viewCountTv are both absent, the search stops at
            // newsTitleTv and only that name appears in the message.
            id = R.id.cbisdelete;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // it finds nothing when rootView is not a ViewGroup.
            CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, id);
            if (cbisdelete == null) {
                break missingId;
            }

            id = R.id.cv_item_zhuanti_or_activity_list_card;
            CardView cvItemZhuantiOrActivityListCard = ViewBindings.findChildViewById(rootView, id);
            if (cvItemZhuantiOrActivityListCard == null) {
                break missingId;
            }

            id = R.id.iv_lable;
            ImageView ivLable = ViewBindings.findChildViewById(rootView, id);
            if (ivLable == null) {
                break missingId;
            }

            id = R.id.newsTitleTv;
            TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (newsTitleTv == null) {
                break missingId;
            }

            id = R.id.onePicImg;
            CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, id);
            if (onePicImg == null) {
                break missingId;
            }

            id = R.id.onlineTimeTv;
            XHLTextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (onlineTimeTv == null) {
                break missingId;
            }

            id = R.id.tv_zhuanti_lable;
            BLTextView tvZhuantiLable = ViewBindings.findChildViewById(rootView, id);
            if (tvZhuantiLable == null) {
                break missingId;
            }

            id = R.id.viewCountGroup;
            Group viewCountGroup = ViewBindings.findChildViewById(rootView, id);
            if (viewCountGroup == null) {
                break missingId;
            }

            id = R.id.viewCountTipsTv;
            XHLTextView viewCountTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (viewCountTipsTv == null) {
                break missingId;
            }

            id = R.id.viewCountTv;
            TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
            if (viewCountTv == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded. A root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new NewsZhuantiItemLayoutBinding((ConstraintLayout) rootView, cbisdelete,
                    cvItemZhuantiOrActivityListCard, ivLable, newsTitleTv, onePicImg, onlineTimeTv, tvZhuantiLable,
                    viewCountGroup, viewCountTipsTv, viewCountTv);
        }
        // Turns the int id into its full resource name for the message, such as a name ending in
        // id/viewCountTv, which is easier to match against the layout than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: a missing view always ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
