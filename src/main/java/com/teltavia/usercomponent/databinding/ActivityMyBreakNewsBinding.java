/*
 * Exposes the break-news screen's views as typed fields: two XHLImageViews, an XHLRecycleview, an
 * XHLSmartRefreshLayout, two XHLTextViews and a plain View, all under a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, which finds seven children in order and throws at
 * the first missing one. bind alone calls the private constructor, so every field of a returned
 * binding is non-null.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLImageView;
import com.teltavia.basecomponent.view.universal.XHLTextView;
import com.teltavia.usercomponent.R;

public final class ActivityMyBreakNewsBinding implements ViewBinding {
    public final XHLImageView ivActivityMyBreakNewsNodata;
    public final XHLImageView ivBack;
    public final XHLRecycleview mainRc;
    public final XHLSmartRefreshLayout mainSwp;
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so bind needs no cast and accepts whatever view carries this ID.
     */
    public final View top;
    public final XHLTextView tvRelease;
    public final XHLTextView tvTitle;

    private ActivityMyBreakNewsBinding(ConstraintLayout rootView, XHLImageView ivActivityMyBreakNewsNodata, XHLImageView ivBack, XHLRecycleview mainRc, XHLSmartRefreshLayout mainSwp, View top, XHLTextView tvRelease, XHLTextView tvTitle) {
        this.rootView = rootView;
        this.ivActivityMyBreakNewsNodata = ivActivityMyBreakNewsNodata;
        this.ivBack = ivBack;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.top = top;
        this.tvRelease = tvRelease;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyBreakNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyBreakNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent contributes only LayoutParams here; attaching happens next, so the binding wraps
        // the inflated view. Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_my_break_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyBreakNewsBinding bind(View rootView) {
        // i is set before every test so the throw names the failing lookup. For example, if
        // mainSwp is absent, the search ends after mainRc and reports the mainSwp ID without
        // checking top, tv_release or tv_title.
        int i = R.id.iv_activity_my_break_news_nodata;
        XHLImageView ivActivityMyBreakNewsNodata = (XHLImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivActivityMyBreakNewsNodata != null) {
            i = R.id.iv_back;
            XHLImageView ivBack = (XHLImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivBack != null) {
                i = R.id.mainRc;
                XHLRecycleview mainRc = (XHLRecycleview) ViewBindings.findChildViewById(rootView, i);
                if (mainRc != null) {
                    i = R.id.mainSwp;
                    XHLSmartRefreshLayout mainSwp = (XHLSmartRefreshLayout) ViewBindings.findChildViewById(rootView, i);
                    if (mainSwp != null) {
                        i = R.id.top;
                        // This lookup has no cast, so only a null result can stop the chain here.
                        View top = ViewBindings.findChildViewById(rootView, i);
                        if (top != null) {
                            i = R.id.tv_release;
                            XHLTextView tvRelease = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvRelease != null) {
                                i = R.id.tv_title;
                                XHLTextView tvTitle = (XHLTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvTitle != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // element is not a ConstraintLayout.
                                    return new ActivityMyBreakNewsBinding((ConstraintLayout) rootView, ivActivityMyBreakNewsNodata, ivBack, mainRc, mainSwp, top, tvRelease, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified entry name, so the message shows the XML
        // name, such as iv_back, rather than the camelCase field ivBack.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
