/*
 * Calls the page's JavaScript function named getTokenFun with the current user data JSON from
 * XHLUserUtil, on the WebView given at construction.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.extension.callJSFunction

class NotifyLoginDataAction(private val webView: WebView, private val getTokenFun: String) : () -> Unit {
    override fun invoke() {
        webView.callJSFunction(getTokenFun, XHLUserUtil.getUserDataJson())
    }
}
