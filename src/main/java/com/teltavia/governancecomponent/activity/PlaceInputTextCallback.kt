package com.teltavia.governancecomponent.activity

// Shows the given place in the place input
private class PlaceInputTextCallback(private val owner: PublishGovernanceActivity) : (String) -> Unit {
    override fun invoke(place: String) {
        // Does nothing when the place view is absent.
        owner.politics_issue_et_place?.setText(place)
    }
}
