/*
 * Wraps an inflated activity_materials_report layout: the ConstraintLayout root and seven child
 * views, among them the EditText etContent, the RecyclerView rvList and the XHLTopBar topBar, each
 * as a typed public field. Instances come only from bind, reached directly or through either
 * inflate overload. bind returns a binding only when all seven ids resolve, and otherwise throws a
 * NullPointerException naming the first that did not.
 */
package com.teltavia.newscomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.newscomponent.R;

public final class ActivityMaterialsReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the lookup cast accepts any TextView subclass carrying this id, a
     * Button included.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final View inputDivider;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final XHLTopBar topBar;

    @NonNull
    public final TextView tvReportNotice;

    @NonNull
    public final TextView tvUploadNotice;

    /**
     * Private, so every instance comes from bind with all seven views already confirmed non-null.
     */
    private ActivityMaterialsReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText etContent, @NonNull View inputDivider, @NonNull RecyclerView rvList,
            @NonNull XHLTopBar topBar, @NonNull TextView tvReportNotice, @NonNull TextView tvUploadNotice) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.inputDivider = inputDivider;
        this.rvList = rvList;
        this.topBar = topBar;
        this.tvReportNotice = tvReportNotice;
        this.tvUploadNotice = tvUploadNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaterialsReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaterialsReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root that bind works on; the
        // parent is passed only for LayoutParams.
        View root = inflater.inflate(R.layout.activity_materials_report, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaterialsReportBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of the lookup that failed.
        int id;
        missingId: {
            // id is written before each lookup so a break leaves it naming the failed view. For
            // example, if tvReportNotice were absent, the first five lookups succeed and id is
            // left at R.id.tvReportNotice when the block is left.
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.inputDivider;
            View inputDivider = ViewBindings.findChildViewById(rootView, id);
            if (inputDivider == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.topBar;
            XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tvReportNotice;
            TextView tvReportNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvReportNotice == null) {
                break missingId;
            }

            id = R.id.tvUploadNotice;
            TextView tvUploadNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadNotice == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned a view; the cast to ConstraintLayout
            // is the last check and fails with a ClassCastException for another root type.
            return new ActivityMaterialsReportBinding((ConstraintLayout) rootView, btnSubmit, etContent, inputDivider,
                    rvList, topBar, tvReportNotice, tvUploadNotice);
        }
        // Turns the numeric id into its package:type/name form so the message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
