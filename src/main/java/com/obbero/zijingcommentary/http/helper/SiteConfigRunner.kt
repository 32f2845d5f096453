/*
 * Launches the site-config request in the given coroutine scope and attaches its handlers. The
 * entity goes to SiteConfigResponseHandler, the error step to the no-op SiteConfigErrorAction, and
 * SiteConfigFinalAction closes the loading dialog.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.config.Configs
import com.obbero.zijingcommentary.entity.SiteEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 站点配置执行体
 */
internal class SiteConfigRunner(
    private val callback: ((SiteEntity) -> Unit)?
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // invoke returns at once; the callback fires later from the launched coroutine.
        scope.launch {
            bauhiniaRequest.getSiteConfig()
                .onSuccessSimple(
                    Configs.codeList,
                    SiteConfigResponseHandler(callback)
                )
                .onError(
                    true, SiteConfigErrorAction
                )
                .onFinal(SiteConfigFinalAction)
        }
    }
}
