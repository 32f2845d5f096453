/*
 * Connects the activity_bauhinia_my_information layout to typed references for its root
 * ConstraintLayout and six child views: four exhibition info panels, an XHLTopBar and a plain View
 * with id topBarLine. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order. It either returns an instance with every field filled or throws a
 * NullPointerException naming the first id it could not find, so no instance ever holds a missing
 * view.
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
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionEssentialInfoView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionInstitutionInfoView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionOperatorInfoView;
import com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition.ExhibitionVerifyInfoView;
import com.teltavia.basecomponent.view.universal.XHLTopBar;

/**
 * The constructor is private, so instances come only from bind, and every public field refers to a
 * view that was present when bind ran.
 */
public final class ActivityBauhiniaMyInformationBinding implements ViewBinding {
    /**
     * Root of the inflated layout; the six public fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExhibitionEssentialInfoView bauhiniaMyInformationEssentialInfoView;

    @NonNull
    public final ExhibitionInstitutionInfoView bauhiniaMyInformationInstitutionInfoView;

    @NonNull
    public final ExhibitionOperatorInfoView bauhiniaMyInformationOperatorInfoView;

    @NonNull
    public final ExhibitionVerifyInfoView bauhiniaMyInformationVerifyInfoView;

    @NonNull
    public final XHLTopBar topBar;

    @NonNull
    public final View topBarLine;

    /**
     * Only stores the references; all lookups and null checks happen in bind before this is
     * reached.
     */
    private ActivityBauhiniaMyInformationBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ExhibitionEssentialInfoView bauhiniaMyInformationEssentialInfoView,
                                                 @NonNull ExhibitionInstitutionInfoView bauhiniaMyInformationInstitutionInfoView,
                                                 @NonNull ExhibitionOperatorInfoView bauhiniaMyInformationOperatorInfoView,
                                                 @NonNull ExhibitionVerifyInfoView bauhiniaMyInformationVerifyInfoView,
                                                 @NonNull XHLTopBar topBar, @NonNull View topBarLine) {
        this.rootView = rootView;
        this.bauhiniaMyInformationEssentialInfoView = bauhiniaMyInformationEssentialInfoView;
        this.bauhiniaMyInformationInstitutionInfoView = bauhiniaMyInformationInstitutionInfoView;
        this.bauhiniaMyInformationOperatorInfoView = bauhiniaMyInformationOperatorInfoView;
        this.bauhiniaMyInformationVerifyInfoView = bauhiniaMyInformationVerifyInfoView;
        this.topBar = topBar;
        this.topBarLine = topBarLine;
    }

    /**
     * Returns the same ConstraintLayout that was handed to bind, and the six bound views are
     * inside it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no parent to build layout
     * params from and drops the root's layout_ attributes from the XML.
     */
    @NonNull
    public static ActivityBauhiniaMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and then adds the root by hand, so bind receives
     * the layout root rather than the parent. When parent is non-null it still supplies layout
     * params. Passing true with a null parent makes parent.addView throw a NullPointerException.
     */
    @NonNull
    public static ActivityBauhiniaMyInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bauhinia_my_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBauhiniaMyInformationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each break skips the return below and falls through to the throw, with id still set to
        // the lookup that failed.
        missingId:
        {
            id = R.id.bauhinia_my_information_essential_info_view;
            // The found view is cast to the variable's type at this assignment, so a view with
            // this id of another type throws ClassCastException instead of breaking out.
            ExhibitionEssentialInfoView bauhiniaMyInformationEssentialInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaMyInformationEssentialInfoView == null) {
                break missingId;
            }

            // Example: if the essential info view is found but this one is not, id stays
            // R.id.bauhinia_my_information_institution_info_view and that name is reported, even
            // if later views are missing too.
            id = R.id.bauhinia_my_information_institution_info_view;
            ExhibitionInstitutionInfoView bauhiniaMyInformationInstitutionInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaMyInformationInstitutionInfoView == null) {
                break missingId;
            }

            id = R.id.bauhinia_my_information_operator_info_view;
            ExhibitionOperatorInfoView bauhiniaMyInformationOperatorInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaMyInformationOperatorInfoView == null) {
                break missingId;
            }

            id = R.id.bauhinia_my_information_verify_info_view;
            ExhibitionVerifyInfoView bauhiniaMyInformationVerifyInfoView = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaMyInformationVerifyInfoView == null) {
                break missingId;
            }

            id = R.id.topBar;
            XHLTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.topBarLine;
            View topBarLine = ViewBindings.findChildViewById(rootView, id);
            if (topBarLine == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast throws
            // ClassCastException if rootView is not itself a ConstraintLayout.
            return new ActivityBauhiniaMyInformationBinding((ConstraintLayout) rootView, bauhiniaMyInformationEssentialInfoView,
                    bauhiniaMyInformationInstitutionInfoView, bauhiniaMyInformationOperatorInfoView,
                    bauhiniaMyInformationVerifyInfoView, topBar, topBarLine);
        }
        // Turns the integer id into its full name, such as "com.obbero.zijingcommentary:id/topBar",
        // so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
