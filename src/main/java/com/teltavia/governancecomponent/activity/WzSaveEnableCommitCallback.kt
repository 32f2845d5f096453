/*
 * Makes the commit button clickable again; wzSaveRequest runs it when a save reports an error.
 */
package com.teltavia.governancecomponent.activity

internal class WzSaveEnableCommitCallback(
        private val activity: PublishGovernanceActivity
) : () -> Unit {

    override fun invoke() {
        activity.commitTv.isClickable = true
    }
}
