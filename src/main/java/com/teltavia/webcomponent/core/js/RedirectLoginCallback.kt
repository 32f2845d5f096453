/*
 * Calls the page's loginCallBack JavaScript function in the held WebView each time it is invoked,
 * as a no-argument callback.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.extension.callJSFunction

@Suppress("NAME_SHADOWING")
internal class RedirectLoginCallback(
    private val view: WebView,
) : Function0<Unit> {
    override fun invoke() {
        view.callJSFunction("loginCallBack")
    }
}
