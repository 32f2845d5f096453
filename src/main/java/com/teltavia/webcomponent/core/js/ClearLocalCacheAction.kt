/*
 * Clears the web view's cache, including files on disk.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView

internal object ClearLocalCacheAction : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.clearCache(true)
    }
}
