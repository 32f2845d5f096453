/*
 * Maps the font-setting layout onto typed fields: a BubbleSeekBar, an XHLTopBar and two TextViews
 * under a ConstraintLayout root. inflate produces the tree, and bind resolves the four children in
 * order, stopping at the first one it cannot find. Only bind can construct an instance.
 */
package com.teltavia.usercomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltavia.basecomponent.view.bubbleseekbar.BubbleSeekBar;
import com.teltavia.basecomponent.view.universal.XHLTopBar;
import com.teltavia.usercomponent.R;

public final class ActivityFontSettingBinding implements ViewBinding {
    public final BubbleSeekBar seekBarFontCheck;
    private final ConstraintLayout rootView;
    public final XHLTopBar topBar;
    public final TextView tvEffect;
    public final TextView tvTipsTitle;

    private ActivityFontSettingBinding(ConstraintLayout rootView, BubbleSeekBar seekBarFontCheck, XHLTopBar topBar, TextView tvEffect, TextView tvTipsTitle) {
        this.rootView = rootView;
        this.seekBarFontCheck = seekBarFontCheck;
        this.topBar = topBar;
        this.tvEffect = tvEffect;
        this.tvTipsTitle = tvTipsTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFontSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFontSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps rootView equal to the
        // inflated layout. A null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFontSettingBinding bind(View rootView) {
        // i tracks the current ID so the failure message matches the lookup that broke. For
        // example, if seekBarFontCheck is present but topBar is not, tvEffect and tvTipsTitle are
        // never searched and topBar is reported.
        int i = R.id.seekBarFontCheck;
        BubbleSeekBar seekBarFontCheck = (BubbleSeekBar) ViewBindings.findChildViewById(rootView, i);
        if (seekBarFontCheck != null) {
            i = R.id.topBar;
            XHLTopBar topBar = (XHLTopBar) ViewBindings.findChildViewById(rootView, i);
            if (topBar != null) {
                i = R.id.tvEffect;
                // Any subclass of TextView carrying this ID satisfies the cast.
                TextView tvEffect = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (tvEffect != null) {
                    i = R.id.tvTipsTitle;
                    TextView tvTipsTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvTipsTitle != null) {
                        return new ActivityFontSettingBinding((ConstraintLayout) rootView, seekBarFontCheck, topBar, tvEffect, tvTipsTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
