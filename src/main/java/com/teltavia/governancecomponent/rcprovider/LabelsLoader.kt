/*
 * Fetches the label list through an XHLNet-created GovernanceRequest and hands a successful
 * response to LabelResponseHandler, which fills the provider's type options.
 */
package com.teltavia.governancecomponent.rcprovider

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.governancecomponent.GovernanceRequest

internal class LabelsLoader(private val provider: MainGovernanceHeaderProvider) {
    /**
     * Because load is a suspend function, it must be called from a coroutine or from another
     * suspend function.
     */
    suspend fun load() {
        val governanceRequest = XHLNet.create(GovernanceRequest::class.java)
        governanceRequest.getWZLabelList()
            .onSuccess(operation = LabelResponseHandler(provider))
            .onError(false)
            .onFinal()
    }
}
