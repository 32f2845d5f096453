/*
 * Connects the activity_home_channel_manage layout to typed references for its root
 * ConstraintLayout and six children: two LinearLayoutCompat containers, an edit TextView, two
 * RecyclerViews and an XHLTopBar. inflate creates the view tree and passes its root to bind, the
 * only place where instances are built. bind checks the children in field order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never has a null
 * field.
 */
package com.obbero.zijingcommentary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbero.zijingcommentary.R;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

public final class ActivityHomeChannelManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat channelManageNormalLayout;

    @NonNull
    public final LinearLayoutCompat channelManageRemoveLayout;

    @NonNull
    public final TextView columnNormalViewEdit;

    @NonNull
    public final RecyclerView columnNormalViewRecyclerView;

    @NonNull
    public final RecyclerView columnRemoveViewRecyclerView;

    @NonNull
    public final XHLTopBar topBar;

    /**
     * Private, so only bind calls it, and only after every argument has passed a null check.
     */
    private ActivityHomeChannelManageBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull LinearLayoutCompat channelManageNormalLayout,
                                             @NonNull LinearLayoutCompat channelManageRemoveLayout,
                                             @NonNull TextView columnNormalViewEdit,
                                             @NonNull RecyclerView columnNormalViewRecyclerView,
                                             @NonNull RecyclerView columnRemoveViewRecyclerView,
                                             @NonNull XHLTopBar topBar) {
        this.rootView = rootView;
        this.channelManageNormalLayout = channelManageNormalLayout;
        this.channelManageRemoveLayout = channelManageRemoveLayout;
        this.columnNormalViewEdit = columnNormalViewEdit;
        this.columnNormalViewRecyclerView = columnNormalViewRecyclerView;
        this.columnRemoveViewRecyclerView = columnRemoveViewRecyclerView;
        this.topBar = topBar;
    }

    /**
     * Returns the same root view that bind received; the six fields are views inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a null parent and no attachment, which leaves the root without parent-derived
     * layout params.
     */
    @NonNull
    public static ActivityHomeChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so bind gets the layout root. When attachToParent is true the
     * root is added by hand, and a null parent then throws NullPointerException.
     */
    @NonNull
    public static ActivityHomeChannelManageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_channel_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeChannelManageBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Example: with both layouts and the edit text present but
        // column_normal_view_recycler_view absent, id stops at that entry and its name is
        // reported. column_remove_view_recycler_view and topBar are then never looked up.
        missingId:
        {
            id = R.id.channelManageNormalLayout;
            LinearLayoutCompat channelManageNormalLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelManageNormalLayout == null) {
                break missingId;
            }

            id = R.id.channelManageRemoveLayout;
            LinearLayoutCompat channelManageRemoveLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelManageRemoveLayout == null) {
                break missingId;
            }

            id = R.id.column_normal_view_edit;
            TextView columnNormalViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (columnNormalViewEdit == null) {
                break missingId;
            }

            id = R.id.column_normal_view_recycler_view;
            // A view with this id that is not a RecyclerView throws ClassCastException at this
            // assignment rather than breaking out.
            RecyclerView columnNormalViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (columnNormalViewRecyclerView == null) {
                break missingId;
            }

            id = R.id.column_remove_view_recycler_view;
            RecyclerView columnRemoveViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (columnRemoveViewRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBar;
            XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ActivityHomeChannelManageBinding((ConstraintLayout) rootView,
                    channelManageNormalLayout, channelManageRemoveLayout, columnNormalViewEdit,
                    columnNormalViewRecyclerView, columnRemoveViewRecyclerView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
