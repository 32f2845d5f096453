/*
 * Requests the label list with the given query map, stores the returned labels on the activity,
 * and builds the label views for columnsId when there are any.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.governancecomponent.GovernanceRequest
import com.teltavia.governancecomponent.entity.LabelEntity

private suspend fun PublishGovernanceActivity.getLabels(map: HashMap<String, Any>, columnsId: String) {
    XHLNet.create(GovernanceRequest::class.java).getWZLabelList(map)
        .onSuccess {
            it.data?.apply {
                labelList = this as MutableList<LabelEntity>
                // Null data leaves labelList untouched, while an empty list is stored but builds
                // no views.
                if (labelList!!.size > 0) initLablesView(columnsId)
            }
        }.onError()
        .onFinal()
}
