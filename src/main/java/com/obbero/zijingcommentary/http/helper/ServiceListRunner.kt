/*
 * Launches the service-list request for one keyword and page in the given coroutine scope and
 * attaches the helper handlers to its outcome. Success goes to ServiceListResponseHandler, an
 * error goes to ServiceListLoadMoreEndAction, and ServiceListFinalAction is the final step. All
 * three share the same adapter. The response handler and final action can therefore both end its
 * load-more for one request.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.entity.BauhiniaServiceEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaServiceMoreAdapter
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 服务列表执行体
 */
internal class ServiceListRunner(
    private val keyword: String,
    private val currentIndex: Int,
    private val helper: BauhiniaHelper,
    private val adapter: BauhiniaServiceMoreAdapter?,
    private val context: Context,
    private val callback: ((List<BauhiniaServiceEntity>) -> Unit)?
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // The request runs in a newly launched coroutine, so invoke returns before any handler is
        // called.
        scope.launch {
            bauhiniaRequest.getBauhiniaServiceList(
                keyword = keyword,
                page = currentIndex
            ).onSuccess(
                helper.resultCode,
                ServiceListResponseHandler(adapter, context, callback)
            ).onError(
                true,
                ServiceListLoadMoreEndAction(adapter)
            ).onFinal(ServiceListFinalAction(adapter))
        }
    }
}
