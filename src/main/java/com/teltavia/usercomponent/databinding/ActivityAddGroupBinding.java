/*
 * Holds typed references to the add-group layout's root LinearLayout and its three required
 * children: an EditText, an ImageView and an XHLTopBar. inflate builds the tree and passes it to
 * bind, which checks each child in order and throws on the first missing one. bind is also the
 * only caller of the private constructor.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class ActivityAddGroupBinding implements ViewBinding {
    public final EditText etGroupNum;
    public final ImageView ivSubmit;
    private final LinearLayout rootView;
    public final XHLTopBar xhlTop;

    private ActivityAddGroupBinding(LinearLayout rootView, EditText etGroupNum, ImageView ivSubmit, XHLTopBar xhlTop) {
        this.rootView = rootView;
        this.etGroupNum = etGroupNum;
        this.ivSubmit = ivSubmit;
        this.xhlTop = xhlTop;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAddGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used here only to create LayoutParams. Attaching is done by hand below, so the
        // inflated view, not parent, becomes the root.
        View root = inflater.inflate(R.layout.activity_add_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAddGroupBinding bind(View rootView) {
        // Lookups run etGroupNum, ivSubmit, then xhlTop, and i keeps the ID of the current one. A
        // layout lacking both ivSubmit and xhlTop therefore reports ivSubmit.
        int i = R.id.etGroupNum;
        EditText etGroupNum = (EditText) ViewBindings.findChildViewById(rootView, i);
        if (etGroupNum != null) {
            i = R.id.ivSubmit;
            ImageView ivSubmit = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivSubmit != null) {
                i = R.id.xhlTop;
                XHLTopBar xhlTop = (XHLTopBar) ViewBindings.findChildViewById(rootView, i);
                if (xhlTop != null) {
                    // The cast assumes the layout's root element is a LinearLayout.
                    return new ActivityAddGroupBinding((LinearLayout) rootView, etGroupNum, ivSubmit, xhlTop);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
