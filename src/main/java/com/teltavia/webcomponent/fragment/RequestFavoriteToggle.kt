/*
 * Toggles an item's favorite state through the news service, choosing cancel or add from the
 * bottom bar's current collected flag and sending the map held in the ObjectRef as the request
 * data. The flag and the toast change only inside the checkReqSuccess block of the success
 * handler. If ServiceManager.get returns null, the ?. chain skips the request and nothing changes.
 */
package com.teltavia.webcomponent.fragment

import com.teltavia.basecomponent.config.ResCode
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.news.ZJNewsService
import com.teltavia.webcomponent.R
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlin.jvm.internal.Ref

internal suspend fun requestFavoriteToggle(fragment: XHLWebFragment, any : Ref.ObjectRef<HashMap<String, Any>>) {
    // Example: collected true sends requestFavoriteCancel and sets the flag to false; collected
    // false sends requestFavorite and sets it to true.
    if (fragment.mBottomBar.collected) {
        ServiceManager.get(ZJNewsService::class.java)?.requestFavoriteCancel(any.element)
            ?.onSuccess(ResCode.res) {
                it.checkReqSuccess {
                    fragment.toast(
                        fragment.getString(R.string.collect_cancel)
                    )
                    fragment.mBottomBar.collected = false
                }
            }?.onError()?.onFinal()
    } else {
        ServiceManager.get(ZJNewsService::class.java)?.requestFavorite(any.element)
            ?.onSuccess(ResCode.res) {
                it.checkReqSuccess {
                    fragment.toast(
                        fragment.getString(R.string.collect_success))
                    fragment.mBottomBar.collected = true
                }
            }?.onError()?.onFinal()
    }
}
