package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.startLogin

/**
 * Starts the login flow and notifies the page with the login data afterwards.
 */
internal class AppSessionTokenAction(
    private val isLogin: Int, private val util: XHLJavascriptInterfaceUtil, private val callBackFunction: String
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // startLogin receives the negation of phoneLoginRequired(isLogin); the page hears about
        // login data only from the completion block.
        webView.context.startLogin(!util.appSessionTokenPhoneLoginRequired(isLogin)) {
            util.appSessionTokenNotifyLoginData(util, callBackFunction)
        }
    }
}
