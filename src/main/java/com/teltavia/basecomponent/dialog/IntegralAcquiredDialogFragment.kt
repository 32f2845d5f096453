/*
 * Shows a wrap-content dialog with a prompt message and a point count, both read from the
 * arguments under keys prefixed "IntegralAcquiredDialogFragment.". A missing point becomes "0"
 * through alternative, and the text then goes through takeIf with a "+"-prefixed form, tested on
 * whether it already starts with "+".
 */
package com.teltavia.basecomponent.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.extension.takeIf

class IntegralAcquiredDialogFragment : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.fragment_integral_acquired_dialog

    /**
     * Sizes the dialog window to its content instead of the base class's default size.
     */
    override fun getWindowLayoutSize(): Pair<Int, Int> {
        return ViewGroup.LayoutParams.WRAP_CONTENT to ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initViewInOnCreateView(rootView: View) {
        (rootView.findViewById<View>(R.id.tv_fragment_integral_acquired_dialog_prompt_message) as TextView?)?.apply {
            text = arguments.string("IntegralAcquiredDialogFragment.message")
        }
        (rootView.findViewById<View>(R.id.tv_fragment_integral_acquired_dialog_prompt_count) as TextView?)?.apply {
            text = arguments.string("IntegralAcquiredDialogFragment.point")
                .alternative("0").let { point -> point.takeIf("+$point") { !it.startsWith("+") } }
        }
    }
}
