package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.extension.ifNotEmpty

// Puts the incident address of the edited item into the place input when it is not empty
internal class ModifyIncidentAddressCallback(private val owner: PublishGovernanceActivity) : () -> Unit {
    override fun invoke() {
        // An empty address leaves the input's current text in place instead of clearing it.
        owner.modifyValue?.incidentAddress.ifNotEmpty {
            owner.politics_issue_et_place?.setText(it)
        }
    }
}
