package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.governancecomponent.entity.LabelEntity

// Stores the received labels and builds the label views when there are any
private class GetLabelsCallback(private val owner: PublishGovernanceActivity, private val columnsId: String) : (CustomResponse<List<LabelEntity>>) -> Unit {
    override fun invoke(it: CustomResponse<List<LabelEntity>>) {
        // Null data leaves labelList unchanged.
        it.data?.apply {
            // An empty list still replaces labelList, but no label views are built for it.
            owner.labelList = this as MutableList<LabelEntity>
            if (size > 0) {
                owner.initLablesView(columnsId)
            }
        }
    }
}
