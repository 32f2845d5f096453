/*
 * Sends the publish form's save request. Representative proposals use the special endpoint and
 * everything else uses the normal one, and both send the same map. In either branch, success goes
 * to WzSaveResponseCallback and an error re-enables the commit button. onFinal with
 * WzSaveDismissCallback is then attached to the result of the when expression, so the loading
 * dialog is closed on both paths. As a suspend function, it must be called from a coroutine.
 */
package com.teltavia.governancecomponent.activity

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.governancecomponent.GovernanceRequest

internal suspend fun PublishGovernanceActivity.wzSaveRequest(
        isRepresentativeProposal: Boolean,
        map: MutableMap<String, String>
) {
    when (isRepresentativeProposal) {
        true -> XHLNet.create(GovernanceRequest::class.java)
                .wzSaveSpecial(map)
                .onSuccess { WzSaveResponseCallback(this@wzSaveRequest).invoke(it) }
                .onError { WzSaveEnableCommitCallback(this@wzSaveRequest).invoke() }

        false -> XHLNet.create(GovernanceRequest::class.java)
                .wzSave(map)
                .onSuccess { WzSaveResponseCallback(this@wzSaveRequest).invoke(it) }
                .onError { WzSaveEnableCommitCallback(this@wzSaveRequest).invoke() }
    }.onFinal(WzSaveDismissCallback(this))
}
