/*
 * Shows an audit state text and colour and an optional reviewer opinion from a
 * BauhiniaMyInformationResult. updateView maps the status string through getAuditStatusVal and
 * getColor, which share the same three-way split: "PASS", "REJECT", and anything else treated as
 * pending.
 */
package com.obbero.zijingcommentary.widget.exhibition;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformationResult;

public class ExhibitionVerifyInfoView extends LinearLayout {

    private final LinearLayout suggestionLayout;
    private final TextView     tvState;
    private final TextView     tvSuggestion;

    public ExhibitionVerifyInfoView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        inflate(context, R.layout.widget_exhibition_verify_info, this);

        suggestionLayout = (LinearLayout) findViewById(R.id.exhibition_verify_info_suggestion_layout);
        tvState = (TextView) findViewById(R.id.exhibition_verify_info_state);
        tvSuggestion = (TextView) findViewById(R.id.exhibition_verify_info_suggestion);
    }

    /**
     * An empty status leaves the state text and colour unchanged, while the opinion block is shown
     * or hidden on every call. For example, status "REJECT" with opinion "blurred photo" gives the
     * reject label in red and a visible suggestion.
     */
    public void updateView(BauhiniaMyInformationResult result){
        if (notEmpty(result.getAuditStatus())){
            tvState.setText(getAuditStatusVal(result.getAuditStatus()));
            tvState.setTextColor(getColor(result.getAuditStatus()));
        }
        if (notEmpty(result.getAuditOpinion())){
            tvSuggestion.setText(result.getAuditOpinion());
            suggestionLayout.setVisibility(View.VISIBLE);
        } else {
            suggestionLayout.setVisibility(View.GONE);
        }
    }

    private boolean notEmpty(String content){
        return !TextUtils.isEmpty(content);
    }

    /**
     * Exact, case-sensitive match; "pass", null or any unknown value falls through to the pending
     * label.
     */
    private String getAuditStatusVal(String auditStatus){
        if ("PASS".equals(auditStatus)){
            return getString(R.string.bauhinia_pass);

        } else if ("REJECT".equals(auditStatus)){
            return getString(R.string.bauhinia_reject);

        } else {
            return getString(R.string.bauhinia_check_pending);
        }
    }

    private
    @ColorInt
    int getColor(String auditStatus){
        // Mirrors getAuditStatusVal, so a label and its colour always come from the same branch.
        if ("PASS".equals(auditStatus)){
            return Color.parseColor("#66CC00");

        } else if ("REJECT".equals(auditStatus)){
            return Color.parseColor("#FF0000");

        } else {
            return Color.parseColor("#FE9111");
        }
    }

    /**
     * Routes through the context, because a View has no getString of its own.
     */
    private String getString(@StringRes int id){
        return getContext().getString(id);
    }

}
