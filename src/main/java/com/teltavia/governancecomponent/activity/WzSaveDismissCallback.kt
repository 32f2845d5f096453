/*
 * Closes the activity's loading dialog; wzSaveRequest passes it to onFinal.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.dismissLoadingDialog

internal class WzSaveDismissCallback(private val activity: PublishGovernanceActivity) : () -> Unit {

    override fun invoke() {
        activity.dismissLoadingDialog()
    }
}
