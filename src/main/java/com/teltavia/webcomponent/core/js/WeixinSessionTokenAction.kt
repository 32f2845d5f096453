/*
 * Starts a third-party login through ShareService and reports success to the page through
 * WeixinSessionTokenResultCallback.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.service.share.ShareService
import com.xiaojinzi.component.impl.service.ServiceManager

internal class WeixinSessionTokenAction(private val callback: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Only a success callback is passed. With no ShareService registered, the safe call skips
        // the login, and the page's callback never runs.
        ServiceManager[ShareService::class.java]?.loginWithThirdParty(ShareItemType.Weixin, successCallback = WeixinSessionTokenResultCallback(webView, callback))
    }
}
