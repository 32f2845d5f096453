/*
 * Fetches the news detail through ZJNewsService and sets the fragment's bottom-bar collected flag
 * from it. It must run in a coroutine, and if the service isn't registered the chain
 * short-circuits.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.jvm.internal.Ref

internal suspend fun requestDetailCollected(map : Ref.ObjectRef<HashMap<String, Any>>, fragment: XHLWebFragment){
    ServiceManager.get(ZJNewsService::class.java)?.requestDetail(map.element)
        ?.onSuccess(ResCode.res) {
            // The flag is written only when checkReqSuccess accepts the response.
            it.checkReqSuccess {
                // Only an explicit false canFavorite marks the bar collected; null data or null
                // canFavorite leaves it uncollected.
                fragment.mBottomBar.collected = it.data?.canFavorite == false
            }
        }?.onError(false)?.onFinal()
}
