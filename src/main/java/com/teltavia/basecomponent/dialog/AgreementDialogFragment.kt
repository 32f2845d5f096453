/*
 * Builds a two-button agreement dialog whose title, body, button labels and button colors come
 * from fragment arguments under "AgreementDialogFragment.*" keys. initViewInOnCreateView receives
 * the inflated root, looks up each view, applies its argument when one is present and keeps the
 * view in a field. Tapping either button runs the matching callback, if one is set, and then
 * dismisses the dialog. The callbacks are read at tap time, so they can be assigned any time
 * before the user taps.
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import android.widget.TextView

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.integer
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.string

class AgreementDialogFragment : BaseDialogFragment() {

    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mBtnAgree: TextView? = null
    private var mBtnDisagree: TextView? = null

    /**
     * Null means an agree tap only dismisses the dialog.
     */
    var onAgreeCallback: (() -> Unit)? = null
    var onDisagreeCallback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.fragment_agreement_dialog

    override fun initViewInOnCreateView(rootView: View) {
        rootView.findViewById<TextView>(R.id.tvTitle)?.let { tvTitle ->
            val title: String = arguments.string("AgreementDialogFragment.title")
            // An empty title leaves the layout's own text in place.
            title.ifNotEmpty { tvTitle.text = it }
            mTvTitle = tvTitle
        }
        rootView.findViewById<TextView>(R.id.tvContent)?.let { tvContent ->
            val content: CharSequence = arguments.string("AgreementDialogFragment.content")
            // Unlike the title, empty content hides the view through disappear() instead of
            // keeping the layout text.
            if (content.isNotEmpty()) {
                tvContent.text = content
                tvContent.show()
            } else {
                tvContent.disappear()
            }
            mTvContent = tvContent
        }
        rootView.findViewById<TextView>(R.id.tvAgree)?.let { tvAgree ->
            val text: String = arguments.string("AgreementDialogFragment.agreeText")
            text.ifNotEmpty { tvAgree.text = it }
            // Without a color argument, the default passed here is
            // base_agreement_dialog_button_text, resolved through color().
            val textColor: Int = arguments.integer("AgreementDialogFragment.agreeTextColor", tvAgree.color(R.color.base_agreement_dialog_button_text))
            tvAgree.setTextColor(textColor)
            mBtnAgree = tvAgree
            tvAgree.setOnClickListener {
                // The callback runs before dismiss(), so it executes while the dialog is still
                // attached.
                onAgreeCallback?.invoke()
                dismiss()
            }
        }
        rootView.findViewById<TextView>(R.id.tvDisagree)?.let { tvDisagree ->
            val text: String = arguments.string("AgreementDialogFragment.disagreeText")
            text.ifNotEmpty { tvDisagree.text = it }
            val textColor: Int = arguments.integer("AgreementDialogFragment.disagreeTextColor", tvDisagree.color(R.color.base_agreement_dialog_button_text))
            tvDisagree.setTextColor(textColor)
            mBtnDisagree = tvDisagree
            tvDisagree.setOnClickListener {
                onDisagreeCallback?.invoke()
                dismiss()
            }
        }
    }
}
