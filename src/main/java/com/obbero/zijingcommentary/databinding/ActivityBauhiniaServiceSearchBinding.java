/*
 * Connects the activity_bauhinia_service_search layout to typed references for its root
 * ConstraintLayout and seven children: back and clean ImageViews, a confirm TextView, a content
 * EditText, a list (mainRc), a refresh layout (mainSwp) and a LinearLayout topLayout. The two
 * inflate methods create the tree and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind looks the children up by id in a fixed order. It either returns an instance with
 * all seven set or throws a NullPointerException naming the first id it missed.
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
 * The private constructor makes bind the only way to get an instance, so no public field can hold
 * null.
 */
public final class ActivityBauhiniaServiceSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bauhiniaServiceSearchBack;

    @NonNull
    public final ImageView bauhiniaServiceSearchClean;

    @NonNull
    public final TextView bauhiniaServiceSearchConfirm;

    @NonNull
    public final EditText bauhiniaServiceSearchContent;

    @NonNull
    public final XHLRecycleview mainRc;

    @NonNull
    public final XHLSmartRefreshLayout mainSwp;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Stores references only; bind has already checked each argument for null.
     */
    private ActivityBauhiniaServiceSearchBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ImageView bauhiniaServiceSearchBack,
                                                 @NonNull ImageView bauhiniaServiceSearchClean,
                                                 @NonNull TextView bauhiniaServiceSearchConfirm,
                                                 @NonNull EditText bauhiniaServiceSearchContent,
                                                 @NonNull XHLRecycleview mainRc,
                                                 @NonNull XHLSmartRefreshLayout mainSwp,
                                                 @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.bauhiniaServiceSearchBack = bauhiniaServiceSearchBack;
        this.bauhiniaServiceSearchClean = bauhiniaServiceSearchClean;
        this.bauhiniaServiceSearchConfirm = bauhiniaServiceSearchConfirm;
        this.bauhiniaServiceSearchContent = bauhiniaServiceSearchContent;
        this.mainRc = mainRc;
        this.mainSwp = mainSwp;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has no parent to build layout params from and the
     * root's layout_ attributes in the XML are dropped.
     */
    @NonNull
    public static ActivityBauhiniaServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false keeps the returned view equal to the layout root, which
     * bind needs. If attachToParent is true, the root is then added by hand, which requires a
     * non-null parent or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityBauhiniaServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bauhinia_service_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBauhiniaServiceSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each break skips the return and lands on the throw, with id still set to the lookup that
        // failed.
        missingId:
        {
            id = R.id.bauhinia_service_search_back;
            ImageView bauhiniaServiceSearchBack = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaServiceSearchBack == null) {
                break missingId;
            }

            id = R.id.bauhinia_service_search_clean;
            ImageView bauhiniaServiceSearchClean = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaServiceSearchClean == null) {
                break missingId;
            }

            id = R.id.bauhinia_service_search_confirm;
            TextView bauhiniaServiceSearchConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaServiceSearchConfirm == null) {
                break missingId;
            }

            id = R.id.bauhinia_service_search_content;
            // The assignment casts the found view to EditText, so a view with this id of another
            // type throws ClassCastException instead of breaking out.
            EditText bauhiniaServiceSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (bauhiniaServiceSearchContent == null) {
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

            id = R.id.topLayout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast then requires the root itself
            // to be a ConstraintLayout.
            return new ActivityBauhiniaServiceSearchBinding((ConstraintLayout) rootView,
                    bauhiniaServiceSearchBack, bauhiniaServiceSearchClean, bauhiniaServiceSearchConfirm,
                    bauhiniaServiceSearchContent, mainRc, mainSwp, topLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
