/*
 * Success dialog that shows only its layout and does no view setup.
 */
package com.teltavia.basecomponent.dialog

import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.base.BaseDialogFragment

class FloridSignSucceedDialogFragment : BaseDialogFragment() {
    override fun getLayoutId() = R.layout.fragment_florid_sign_succeed_dialog
}
