/*
 * Gives typed access to the views of the news_component_rc_item_auto_img layout: the root
 * ConstraintLayout, fifteen child views and a nested binding for an included layout. An instance
 * comes either from inflate, which builds the view tree and passes it straight to bind, or from
 * bind on a tree the caller already holds. bind looks up every child by ID in one fixed sequence
 * and builds the object only once all are found, so a returned binding never has an unset field. A
 * missing ID ends in an exception rather than a partial result.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.image.CircleImageView;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.newscomponent.R;

/**
 * NewsComponentRcItemAutoImgBinding Binding class.
 */
public final class NewsComponentRcItemAutoImgBinding implements ViewBinding {

    /**
     * The root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * public field bauhiniaArticleRecommendItemFollow
     */
    @NonNull
    public final TextView bauhiniaArticleRecommendItemFollow;

    /**
     * public field bauhiniaArticleRecommendItemIcon
     */
    @NonNull
    public final CircleImageView bauhiniaArticleRecommendItemIcon;

    /**
     * public field bauhiniaArticleRecommendItemIconLayout
     */
    @NonNull
    public final FrameLayout bauhiniaArticleRecommendItemIconLayout;

    /**
     * public field bauhiniaArticleRecommendItemName
     */
    @NonNull
    public final TextView bauhiniaArticleRecommendItemName;

    /**
     * public field bauhiniaArticleRecommendItemType
     */
    @NonNull
    public final ImageView bauhiniaArticleRecommendItemType;

    /**
     * public field bauhiniaTopLayout
     */
    @NonNull
    public final ConstraintLayout bauhiniaTopLayout;

    /**
     * public field cbisdelete
     */
    @NonNull
    public final CheckBox cbisdelete;

    /**
     * public field divider
     */
    @NonNull
    public final View divider;

    /**
     * public field imageLayout
     */
    @NonNull
    public final ConstraintLayout imageLayout;

    /**
     * public field imgNum
     */
    @NonNull
    public final XHLTextView imgNum;

    /**
     * public field multpicture
     */
    @NonNull
    public final XHLImageView multpicture;

    /**
     * public field newsItemBottomInclude
     */
    @NonNull
    public final NewsItemBottomIncludeLayoutBinding newsItemBottomInclude;

    /**
     * public field newsMorePlay
     */
    @NonNull
    public final XHLImageView newsMorePlay;

    /**
     * public field newsTitleTv
     */
    @NonNull
    public final XHLTextView newsTitleTv;

    /**
     * public field onePicImg
     */
    @NonNull
    public final CircleImageView onePicImg;

    /**
     * public field tvItemImgNumber
     */
    @NonNull
    public final TextView tvItemImgNumber;

    private NewsComponentRcItemAutoImgBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView bauhiniaArticleRecommendItemFollow,
                                @NonNull CircleImageView bauhiniaArticleRecommendItemIcon,
                                @NonNull FrameLayout bauhiniaArticleRecommendItemIconLayout,
                                @NonNull TextView bauhiniaArticleRecommendItemName,
                                @NonNull ImageView bauhiniaArticleRecommendItemType,
                                @NonNull ConstraintLayout bauhiniaTopLayout,
                                @NonNull CheckBox cbisdelete,
                                @NonNull View divider,
                                @NonNull ConstraintLayout imageLayout,
                                @NonNull XHLTextView imgNum,
                                @NonNull XHLImageView multpicture,
                                @NonNull NewsItemBottomIncludeLayoutBinding newsItemBottomInclude,
                                @NonNull XHLImageView newsMorePlay,
                                @NonNull XHLTextView newsTitleTv,
                                @NonNull CircleImageView onePicImg,
                                @NonNull TextView tvItemImgNumber) {
        this.rootView = rootView;
        this.bauhiniaArticleRecommendItemFollow = bauhiniaArticleRecommendItemFollow;
        this.bauhiniaArticleRecommendItemIcon = bauhiniaArticleRecommendItemIcon;
        this.bauhiniaArticleRecommendItemIconLayout = bauhiniaArticleRecommendItemIconLayout;
        this.bauhiniaArticleRecommendItemName = bauhiniaArticleRecommendItemName;
        this.bauhiniaArticleRecommendItemType = bauhiniaArticleRecommendItemType;
        this.bauhiniaTopLayout = bauhiniaTopLayout;
        this.cbisdelete = cbisdelete;
        this.divider = divider;
        this.imageLayout = imageLayout;
        this.imgNum = imgNum;
        this.multpicture = multpicture;
        this.newsItemBottomInclude = newsItemBottomInclude;
        this.newsMorePlay = newsMorePlay;
        this.newsTitleTv = newsTitleTv;
        this.onePicImg = onePicImg;
        this.tvItemImgNumber = tvItemImgNumber;
    }

    /**
     * Returns the exact view that bind received and cast. It is typed as ConstraintLayout rather
     * than the plain View that ViewBinding declares, so callers can use layout-specific methods
     * without another cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. Without a parent the inflater has
     * no container to build LayoutParams from, so the root's layout_ attributes in the XML are not
     * turned into LayoutParams.
     */
    @NonNull
    public static NewsComponentRcItemAutoImgBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot fixed to false, so a non-null viewGroup only supplies
     * LayoutParams, then attaches by hand when asked. Passing true to the inflater would make it
     * return the parent instead of the layout's own root. bind needs the layout root because it
     * casts its argument to ConstraintLayout.
     */
    @NonNull
    public static NewsComponentRcItemAutoImgBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View root = layoutInflater.inflate(R.layout.news_component_rc_item_auto_img, viewGroup, false);
        // When true, this needs a non-null viewGroup, since addView is called on it directly. The
        // one-argument shorthand never takes this branch.
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each required child with ViewBindings.findChildViewById, which searches below rootView
     * rather than matching rootView itself. The null checks are nested, so the first miss abandons
     * the rest. The cast to ConstraintLayout happens only in the final constructor call, so a root
     * of another type that still contains all the IDs would pass every lookup and then fail with
     * ClassCastException.
     */
    @NonNull
    public static NewsComponentRcItemAutoImgBinding bind(@NonNull View rootView) {
        // Declared outside the nesting and reassigned before each lookup. After the chain exits,
        // it still holds the ID that was being searched for when a check failed.
        int nId;
        // Lookups run in alphabetical order of the field names, not in layout order, and only the
        // first absent ID in that sequence is reported. For example, if both divider and onePicImg
        // are missing, the error names divider and onePicImg is never searched for.
        nId = R.id.bauhiniaArticleRecommendItemFollow;
        TextView bauhiniaArticleRecommendItemFollow = ViewBindings.findChildViewById(rootView, nId);
        if (bauhiniaArticleRecommendItemFollow != null) {
            nId = R.id.bauhiniaArticleRecommendItemIcon;
            CircleImageView bauhiniaArticleRecommendItemIcon = ViewBindings.findChildViewById(rootView, nId);
            if (bauhiniaArticleRecommendItemIcon != null) {
                nId = R.id.bauhiniaArticleRecommendItemIconLayout;
                FrameLayout bauhiniaArticleRecommendItemIconLayout = ViewBindings.findChildViewById(rootView, nId);
                if (bauhiniaArticleRecommendItemIconLayout != null) {
                    nId = R.id.bauhiniaArticleRecommendItemName;
                    TextView bauhiniaArticleRecommendItemName = ViewBindings.findChildViewById(rootView, nId);
                    if (bauhiniaArticleRecommendItemName != null) {
                        nId = R.id.bauhiniaArticleRecommendItemType;
                        ImageView bauhiniaArticleRecommendItemType = ViewBindings.findChildViewById(rootView, nId);
                        if (bauhiniaArticleRecommendItemType != null) {
                            nId = R.id.bauhiniaTopLayout;
                            ConstraintLayout bauhiniaTopLayout = ViewBindings.findChildViewById(rootView, nId);
                            if (bauhiniaTopLayout != null) {
                                nId = R.id.cbisdelete;
                                CheckBox cbisdelete = ViewBindings.findChildViewById(rootView, nId);
                                if (cbisdelete != null) {
                                    nId = R.id.divider;
                                    View divider = ViewBindings.findChildViewById(rootView, nId);
                                    if (divider != null) {
                                        nId = R.id.imageLayout;
                                        ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, nId);
                                        if (imageLayout != null) {
                                            // The field is imgNum but the resource ID is img_num.
                                            // Likewise, newsMorePlay maps to news_more_play
                                            // further down, so search the layout XML by the ID
                                            // spelling when tracing either view.
                                            nId = R.id.img_num;
                                            XHLTextView imgNum = ViewBindings.findChildViewById(rootView, nId);
                                            if (imgNum != null) {
                                                nId = R.id.multpicture;
                                                XHLImageView multpicture = ViewBindings.findChildViewById(rootView, nId);
                                                if (multpicture != null) {
                                                    nId = R.id.newsItemBottomInclude;
                                                    // The include is fetched as a plain View and handed
                                                    // to NewsItemBottomIncludeLayoutBinding.bind, so the
                                                    // views inside it are resolved by that binding
                                                    // rather than by this chain. The include must keep
                                                    // the newsItemBottomInclude ID for this lookup to
                                                    // succeed.
                                                    View view_newsItemBottomInclude = ViewBindings.findChildViewById(rootView, nId);
                                                    if (view_newsItemBottomInclude != null) {
                                                        NewsItemBottomIncludeLayoutBinding newsItemBottomInclude = NewsItemBottomIncludeLayoutBinding.bind(view_newsItemBottomInclude);
                                                        nId = R.id.news_more_play;
                                                        XHLImageView newsMorePlay = ViewBindings.findChildViewById(rootView, nId);
                                                        if (newsMorePlay != null) {
                                                            nId = R.id.newsTitleTv;
                                                            XHLTextView newsTitleTv = ViewBindings.findChildViewById(rootView, nId);
                                                            if (newsTitleTv != null) {
                                                                nId = R.id.onePicImg;
                                                                CircleImageView onePicImg = ViewBindings.findChildViewById(rootView, nId);
                                                                if (onePicImg != null) {
                                                                    nId = R.id.tvItemImgNumber;
                                                                    TextView tvItemImgNumber = ViewBindings.findChildViewById(rootView, nId);
                                                                    if (tvItemImgNumber != null) {
                                                                        // Reached only after all fifteen view lookups and
                                                                        // the nested bind have succeeded. Arguments are
                                                                        // matched to the constructor by position, and
                                                                        // several share a type (three TextView, two
                                                                        // CircleImageView, two XHLImageView, two
                                                                        // XHLTextView). Reordering them would therefore
                                                                        // still compile while wiring views to the wrong
                                                                        // fields.
                                                                        return new NewsComponentRcItemAutoImgBinding((ConstraintLayout) rootView, bauhiniaArticleRecommendItemFollow, bauhiniaArticleRecommendItemIcon, bauhiniaArticleRecommendItemIconLayout, bauhiniaArticleRecommendItemName, bauhiniaArticleRecommendItemType, bauhiniaTopLayout, cbisdelete, divider, imageLayout, imgNum, multpicture, newsItemBottomInclude, newsMorePlay, newsTitleTv, onePicImg, tvItemImgNumber);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName expands nId into the full
        // package:type/entry name, so a missing img_num view produces the message prefix followed
        // by that full name rather than a bare integer. Callers who want to handle a mismatched
        // layout must catch NullPointerException.
        String missingId = rootView.getResources().getResourceName(nId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
