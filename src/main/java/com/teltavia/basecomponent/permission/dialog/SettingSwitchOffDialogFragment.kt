/*
 * Asks the user to turn a setting switch back on, showing the message stored under the argument
 * key SettingSwitchOffDialogFragment.message. Each button dismisses the dialog first and then runs
 * its optional callback; a null callback just closes it.
 */
package com.teltavia.basecomponent.permission.dialog

import android.view.View
import android.widget.TextView

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment
import com.teltavia.basecomponent.extension.string

class SettingSwitchOffDialogFragment : BaseDialogFragment() {

    var onCancelCallback: (() -> Unit)? = null

    var onConfirmCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_setting_switch_off_dialog

    override fun initViewInOnCreateView(rootView: View) {
        // The message is read under a fixed key, so the creator must store it under exactly this
        // string or the text comes out empty.
        rootView.findViewById<TextView>(R.id.tv_fragment_setting_switch_off_dialog_content)?.text = arguments.string("SettingSwitchOffDialogFragment.message")
        rootView.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            onCancelCallback?.invoke()
        }
        rootView.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirmCallback?.invoke()
        }
    }

}
