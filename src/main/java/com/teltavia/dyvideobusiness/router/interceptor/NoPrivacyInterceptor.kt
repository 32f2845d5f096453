/*
 * Router interceptor that lets a route continue only when the privacy flag in shared preferences
 * is set. Otherwise it stops the route, and if the request bundle holds a NewsEntity, it opens
 * that item in the web activity with the share button and bottom bar hidden.
 */
package com.teltavia.dyvideobusiness.router.interceptor

import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.basecomponent.util.XHLSPUtil
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager

class NoPrivacyInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        // A missing key counts as not accepted.
        val accepted = XHLSPUtil.sp(Utils.getApp()).getBoolean("PRIVACY_ACCEPTED", false)
        if (!accepted) {
            // Without privacy consent, open the news item as a plain web page instead of routing on
            val param = chain.request().bundle.get("NewsEntity")

            if (param is NewsEntity) {
                val item = param

                // Without a context or a WebService, the route is dropped with no page opened and
                // no call to proceed.
                val context = chain.request().context ?: return
                val webService = ServiceManager.get(WebService::class.java) ?: return
                val webIntentParam = item.getWebParamBySelf().apply {
                    hideTopShareButton = true
                    hideBottomBar = true
                }
                webService.startWebActivity(context, item, webIntentParam)
            }
            // The route also ends here when the bundle holds no NewsEntity.
            return
        } else {
            chain.proceed(chain.request())
        }
    }
}
