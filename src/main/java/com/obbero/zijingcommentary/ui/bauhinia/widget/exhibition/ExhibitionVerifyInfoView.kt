/*
 * Shows an audit result: a status label with a matching text color, and the audit opinion, or
 * hides the opinion row if there is none. updateView maps the raw status string through
 * getAuditStatusVal for the text and getColor for the color; both use the same three-way match, so
 * a new status must be added to both.
 */
package com.obbero.zijingcommentary.ui.bauhinia.widget.exhibition

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.util.notEntity
import com.teltavia.basecomponent.extension.disappear

/**
 * 展馆详情-审核信息
 *
 */
class ExhibitionVerifyInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val tvState by lazy { findViewById<TextView>(R.id.exhibition_verify_info_state) }
    private val tvSuggestion by lazy { findViewById<TextView>(R.id.exhibition_verify_info_suggestion) }
    private val suggestionLayout by lazy { findViewById<LinearLayout>(R.id.exhibition_verify_info_suggestion_layout) }


    init {
        inflate(context, R.layout.widget_bauhinia_exhibition_verify_info, this)
    }

    fun updateView(result: BauhiniaAccountEntity) {
        // If notEntity() is false, the state text and color are left as they were.
        if (result.auditStatus.notEntity()) {
            tvState.text = getAuditStatusVal(result.auditStatus)
            tvState.setTextColor(getColor(result.auditStatus))
        }
        // The null check must come first, because notEntity() is then called through !!; otherwise
        // disappear is called on the whole suggestion row, not just its text.
        if (result.auditOpinion != null && result.auditOpinion!!.notEntity()) {
            tvSuggestion.text = result.auditOpinion
        } else {
            suggestionLayout.disappear()
        }
    }

    private fun getAuditStatusVal(auditStatus: String): String {
        // Matching is exact and case-sensitive, so "pass" or any other value falls to the pending
        // text.
        return when {
            "PASS" == auditStatus -> {
                context.getString(R.string.bauhinia_pass)
            }
            "REJECT" == auditStatus -> {
                context.getString(R.string.bauhinia_reject)
            }
            else -> {
                context.getString(R.string.bauhinia_check_pending)
            }
        }
    }

    private fun getColor(auditStatus: String): Int {
        return when {
            "PASS" == auditStatus -> {
                Color.parseColor("#66CC00")

            }
            "REJECT" == auditStatus -> {

                Color.parseColor("#FF0000")
            }
            else -> {
                Color.parseColor("#FE9111")
            }
        }
    }
}
