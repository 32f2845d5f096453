/*
 * Inflates the collect-screen layout and holds typed references to its four required children (a
 * LinearLayout, the recycler list, the refresh layout and the top bar), so callers reach them as
 * fields instead of repeated lookups. Both inflate overloads end in bind, which is also the entry
 * point for a view tree inflated elsewhere. bind fails fast on the first absent child. The fields
 * are final and set once in the private constructor, so a binding always mirrors exactly one
 * inflated tree.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

/**
 * My_collect_activity_layout的 ViewBinding 生成类 ，初学者可以了解下（映射布局文件）
 */
public final class MyCollectActivityLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), whose return type is narrowed to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearDelete;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final XHLTopBar titleBar;

    private MyCollectActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearDelete,
                                           @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
                                           @NonNull XHLTopBar titleBar) {
        this.rootView = rootView;
        this.linearDelete = linearDelete;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is unattached and the caller must
        // add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, so inflate
        // returns the layout root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.my_collect_activity_layout, parent, false);
        // With attachToParent true, parent must be non-null despite @Nullable, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path. id always
        // holds the resource searched last, so the message names the exact missing view. For
        // example, if mainSwp is absent, linearDelete and mainRc are found first, then the break
        // leaves the block with id equal to R.id.mainSwp.
        missingId: {
            id = R.id.linear_delete;
            LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
            if (linearDelete == null) {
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

            id = R.id.titleBar;
            XHLTopBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new MyCollectActivityLayoutBinding((LinearLayout) rootView, linearDelete, mainRc, mainSwp,
                    titleBar);
        }
        // getResourceName turns the int id into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
