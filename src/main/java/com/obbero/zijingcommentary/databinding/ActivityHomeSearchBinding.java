/*
 * Connects the activity_home_search layout to typed references for its root ConstraintLayout and
 * seven children: a logo ImageView, a top LinearLayout, a list (mainRc), a refresh layout
 * (mainSwp), a cancel TextView, a content EditText and a delete ImageView. Both inflate paths end
 * in bind, which finds each child by id in a fixed order. bind either returns an instance with
 * every field set or throws a NullPointerException naming the first id it missed.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;

/**
 * Only bind can build an instance, through the private constructor, so every public field is
 * non-null.
 */
public final class ActivityHomeSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSyLogo;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final TextView searchCancel;

    @NonNull
    public final EditText searchContent;

    @NonNull
    public final ImageView searchDelete;

    private ActivityHomeSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSyLogo,
                                      @NonNull LinearLayout llTop, @NonNull XHLRecycleview mainRc,
                                      @NonNull XHLSmartRefreshLayout mainSwp,
                                      @NonNull TextView searchCancel, @NonNull EditText searchContent,
                                      @NonNull ImageView searchDelete) {
        this.rootView = rootView;
        this.ivSyLogo = ivSyLogo;
        this.llTop = llTop;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.searchCancel = searchCancel;
        this.searchContent = searchContent;
        this.searchDelete = searchDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the inflater ignores the root's layout_ attributes
     * in the XML.
     */
    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done by hand after inflating with false, so the view passed to bind is the
     * layout root. attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each break jumps past the return with id left at the failing lookup. Example: if ll_top
        // is present but mainRc is not, the exception names R.id.mainRc, and search_cancel,
        // search_content and search_delete are never looked up.
        missingId:
        {
            id = R.id.ivSyLogo;
            ImageView ivSyLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSyLogo == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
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

            id = R.id.search_cancel;
            TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
            if (searchCancel == null) {
                break missingId;
            }

            id = R.id.search_content;
            EditText searchContent = ViewBindings.findChildViewById(rootView, id);
            if (searchContent == null) {
                break missingId;
            }

            id = R.id.search_delete;
            ImageView searchDelete = ViewBindings.findChildViewById(rootView, id);
            if (searchDelete == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityHomeSearchBinding((ConstraintLayout) rootView, ivSyLogo, llTop, mainRc,
                    mainSwp, searchCancel, searchContent, searchDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller gets a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
