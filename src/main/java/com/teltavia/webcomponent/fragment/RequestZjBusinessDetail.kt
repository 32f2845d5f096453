/*
 * Requests the business detail through the ZJNewsService found via ServiceManager and hands
 * success to VisitZjResponseObserver. The chain stops if no service is found or any step returns
 * null.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.xiaojinzi.component.impl.service.ServiceManager

internal suspend fun requestZjBusinessDetail(map: HashMap<String, Any>) {
    ServiceManager.get(ZJNewsService::class.java)
        ?.requestBusinessDetail(map)
        ?.onSuccess(ResCode.res, VisitZjResponseObserver)
        ?.onError(false)
        ?.onFinal()
}
