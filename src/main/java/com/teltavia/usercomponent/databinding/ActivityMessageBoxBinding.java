/*
 * Binds the message-box layout so that its ConstraintLayout root, a FrameLayout and an XHLTopBar
 * become final fields. inflate creates the view tree, and bind checks both children and throws if
 * either is absent. The private constructor leaves bind as the single way to get an instance.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class ActivityMessageBoxBinding implements ViewBinding {
    public final FrameLayout flContent;
    private final ConstraintLayout rootView;
    public final XHLTopBar topBar;

    private ActivityMessageBoxBinding(ConstraintLayout rootView, FrameLayout flContent, XHLTopBar topBar) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.topBar = topBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMessageBoxBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root's layout_ attributes are
        // not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityMessageBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageBoxBinding bind(View rootView) {
        // Only two lookups are made. If flContent is missing, the check on topBar is skipped and
        // flContent is named in the exception.
        int i = R.id.flContent;
        FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flContent != null) {
            i = R.id.topBar;
            XHLTopBar topBar = (XHLTopBar) ViewBindings.findChildViewById(rootView, i);
            if (topBar != null) {
                // Throws ClassCastException if the layout's root element is not a
                // ConstraintLayout.
                return new ActivityMessageBoxBinding((ConstraintLayout) rootView, flContent, topBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
