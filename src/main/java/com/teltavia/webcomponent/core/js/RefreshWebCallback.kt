/*
 * Asks the page to refresh by loading javascript:callBackRefresh() into the web view in mWebRef.
 * Nothing happens if that reference holds no view.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView

internal class RefreshWebCallback(private val util: XHLJavascriptInterfaceUtil) : () -> Unit {

    override fun invoke() {
        // 通知JS刷新页面
        val mWebView: WebView? = util.mWebRef.get()
        mWebView?.loadUrl("javascript:callBackRefresh()")
    }

}
