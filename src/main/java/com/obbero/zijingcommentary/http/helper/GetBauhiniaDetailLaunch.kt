/*
 * Packages a detail load for one column id as a function of a coroutine scope, so the caller picks
 * the scope that runs it.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.ui.bauhinia.bean.BauhiniaMyInformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GetBauhiniaDetailLaunch(private val selfMainColumnId: String,
                                           private val helper: BauhiniaHelper,
                                           private val callback: ((BauhiniaMyInformation) -> Unit)?,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Returns at once; the result arrives later through the callback.
        scope.launch {
            getBauhiniaDetailRequest(selfMainColumnId,helper,callback)
        }
    }

}
