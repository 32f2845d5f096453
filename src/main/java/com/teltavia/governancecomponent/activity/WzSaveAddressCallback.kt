/*
 * Copies the incident address text into the request map under "incidentAddress";
 * politics_issue_et_place must be non-null, or the !! assertion throws.
 */
package com.teltavia.governancecomponent.activity

internal class WzSaveAddressCallback(
        private val map: MutableMap<String, String>,
        private val activity: PublishGovernanceActivity
) : () -> Unit {

    override fun invoke() {
        map["incidentAddress"] = activity.politics_issue_et_place!!.text.toString()
    }
}
