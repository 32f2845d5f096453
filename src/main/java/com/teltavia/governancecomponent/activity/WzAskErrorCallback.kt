/*
 * Closes the activity's loading dialog and makes the commit button clickable again, so the user
 * can submit once more.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.dismissLoadingDialog

internal class WzAskErrorCallback(
        private val activity: PublishGovernanceActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoadingDialog()
        activity.commitTv.isClickable = true
    }
}
