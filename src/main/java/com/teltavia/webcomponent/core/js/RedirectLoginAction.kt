/*
 * Starts the login flow from the WebView's context. Once startLogin runs its block, the page's
 * loginCallBack JavaScript function is called.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.startLogin
import com.teltavia.webcomponent.extension.callJSFunction

@Suppress("NAME_SHADOWING")
internal object RedirectLoginAction : Function1<WebView, Unit> {
    override fun invoke(runWithRef: WebView) {
        runWithRef.context.startLogin {
            runWithRef.callJSFunction("loginCallBack")
        }
    }
}
