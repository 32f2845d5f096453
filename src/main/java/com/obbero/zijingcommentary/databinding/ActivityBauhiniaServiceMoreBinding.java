/*
 * Connects the activity_bauhinia_service_more layout to typed references for its root
 * ConstraintLayout, an XHLRecycleview (mainRc), an XHLSmartRefreshLayout (mainSwp) and an
 * XHLTopBar. inflate creates the view tree and hands its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind finds the three children in the order mainRc, mainSwp,
 * topBar. It throws a NullPointerException naming the first missing id, so a returned instance
 * always holds all three.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.reyclerview.XHLRecycleview;
import com.teltavia.basecomponent.view.reyclerview.refreshlayout.XHLSmartRefreshLayout;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityBauhiniaServiceMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final XHLTopBar topBar;

    private ActivityBauhiniaServiceMoreBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull XHLRecycleview mainRc, @NonNull XHLSmartRefreshLayout mainSwp,
                                               @NonNull XHLTopBar topBar) {
        this.rootView = rootView;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBauhiniaServiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is not passed to the inflater. The root is added by hand afterwards, so bind
     * receives the layout root and not the parent. A true flag with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityBauhiniaServiceMoreBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bauhinia_service_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBauhiniaServiceMoreBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Example: if mainRc is found but mainSwp is missing, the break leaves id as R.id.mainSwp
        // and the message ends in that entry's name. topBar is then never looked up.
        missingId:
        {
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

            id = R.id.topBar;
            XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Cast fails with ClassCastException if rootView is not a ConstraintLayout, even after
            // all three lookups have passed.
            return new ActivityBauhiniaServiceMoreBinding((ConstraintLayout) rootView, mainRc, mainSwp,
                    topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
