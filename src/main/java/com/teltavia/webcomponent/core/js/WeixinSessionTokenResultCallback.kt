/*
 * Signals the page after a successful third-party login by calling its named JS function.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.webcomponent.extension.callJSFunction
import java.util.Objects

internal class WeixinSessionTokenResultCallback(private val webView: WebView, private val callback: String) : (ShareItemType, Map<String, String>?) -> Unit {
    override fun invoke(itemType: ShareItemType, map: Map<String, String>?) {
        Objects.toString(map?.get("unionid"))
        // The call carries no arguments, so the page learns only that the login succeeded.
        webView.callJSFunction(callback)
    }
}
