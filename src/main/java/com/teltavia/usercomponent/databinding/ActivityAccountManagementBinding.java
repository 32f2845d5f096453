/*
 * Wraps the inflated account-management layout so callers get its ConstraintLayout root and six
 * child views as typed, final fields. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by ID in a fixed order and throws at the first one it
 * cannot find. The constructor is private and only bind calls it, so every field of a returned
 * binding has passed a non-null check.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.basecomponent.view.widget.SettingBar;
import com.teltavia.usercomponent.R;

public final class ActivityAccountManagementBinding implements ViewBinding {
    public final SettingBar sbAMQQ;
    public final SettingBar sbAMSina;
    public final SettingBar sbAMTelPhone;
    public final SettingBar sbAMWChat;
    public final SettingBar sbAMWriteOff;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    private final ConstraintLayout rootView;
    public final XHLTopBar userCenterTopBar;

    private ActivityAccountManagementBinding(ConstraintLayout rootView, SettingBar sbAMQQ, SettingBar sbAMSina, SettingBar sbAMTelPhone, SettingBar sbAMWChat, SettingBar sbAMWriteOff, XHLTopBar userCenterTopBar) {
        this.rootView = rootView;
        this.sbAMQQ = sbAMQQ;
        this.sbAMSina = sbAMSina;
        this.sbAMTelPhone = sbAMTelPhone;
        this.sbAMWChat = sbAMWChat;
        this.sbAMWriteOff = sbAMWriteOff;
        this.userCenterTopBar = userCenterTopBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAccountManagementBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into LayoutParams, so
        // use the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountManagementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching and adds the view by hand below, so
        // the returned root is the inflated view and not parent. If attachToParent is true, parent
        // must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_account_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAccountManagementBinding bind(View rootView) {
        // i is set to each ID before it is tested, so the code after the nested ifs reports the
        // lookup that failed. For example, with both sbAMSina and sbAMWriteOff absent, the chain
        // stops at sbAMSina and names it.
        int i = R.id.sbAMQQ;
        SettingBar sbAMQQ = (SettingBar) ViewBindings.findChildViewById(rootView, i);
        if (sbAMQQ != null) {
            i = R.id.sbAMSina;
            SettingBar sbAMSina = (SettingBar) ViewBindings.findChildViewById(rootView, i);
            if (sbAMSina != null) {
                i = R.id.sbAMTelPhone;
                SettingBar sbAMTelPhone = (SettingBar) ViewBindings.findChildViewById(rootView, i);
                if (sbAMTelPhone != null) {
                    i = R.id.sbAMWChat;
                    SettingBar sbAMWChat = (SettingBar) ViewBindings.findChildViewById(rootView, i);
                    if (sbAMWChat != null) {
                        i = R.id.sbAMWriteOff;
                        SettingBar sbAMWriteOff = (SettingBar) ViewBindings.findChildViewById(rootView, i);
                        if (sbAMWriteOff != null) {
                            i = R.id.userCenterTopBar;
                            XHLTopBar userCenterTopBar = (XHLTopBar) ViewBindings.findChildViewById(rootView, i);
                            if (userCenterTopBar != null) {
                                // The cast throws ClassCastException if the layout's root element
                                // is not a ConstraintLayout.
                                return new ActivityAccountManagementBinding((ConstraintLayout) rootView, sbAMQQ, sbAMSina, sbAMTelPhone, sbAMWChat, sbAMWriteOff, userCenterTopBar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
