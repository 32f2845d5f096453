/*
 * Implements the web service by delegating to the WebView manager, Context extension functions,
 * the WebView cache holder and XHLPtcDistributor. JavaScript calls and URL loads act on the single
 * WebView that getWebView returns. Font size is applied to every WebView the manager passes to
 * callOnAllWebViews. When getWebView returns null, calls and loads do nothing.
 */
package com.teltavia.webcomponent.service.impl

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.fileLength
import com.teltavia.basecomponent.extension.topActivity
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.webcomponent.core.XHLWebViewManager
import com.teltavia.webcomponent.extension.callJSFunction
import com.teltavia.webcomponent.extension.setWebFontSize
import com.teltavia.webcomponent.extension.startWebActivity
import com.teltavia.webcomponent.extension.startWebActivityByPush
import com.teltavia.webcomponent.util.ptc.XHLPtcDistributor
import com.teltavia.webcomponent.view.WebViewCacheHolder
import java.io.File

class WebServiceImpl : WebService {

    override fun callJSFunction(functionName: String, vararg params: Any) {
        // When no WebView is available, the safe call skips the script without error.
        XHLWebViewManager.getWebView()?.callJSFunction(functionName, *params)
    }

    // 缓存大小，单位：byte
    override fun getWebCacheSize() : Long {
        // Measures the WebView folder under the top activity's cache directory, in bytes, through
        // the fileLength extension.
        val cacheDir = File(topActivity().cacheDir, "WebView")
        return cacheDir.fileLength()
    }

    override fun loadUrl(url: String) {
        // URLs starting with javascript: are ignored here; callJSFunction is the path this class
        // offers for running script.
        if (!url.startsWith("javascript:")) {
            XHLWebViewManager.getWebView()?.loadUrl(url)
        }
    }

    override fun setWebFontSize() {
        XHLWebViewManager.callOnAllWebViews { webView ->
            webView.setWebFontSize()
        }
    }

    override fun startWebActivity(
        context: Context,
        url: String,
        title: String,
        backToMain: Boolean
    ) {
        context.startWebActivity(url, title, backToMain)
    }

    override fun startWebActivity(
        context: Context,
        newsEntity: NewsEntity,
        webViewIntentParam: WebViewIntentParam
    ) {
        context.startWebActivity(newsEntity, webViewIntentParam)
    }

    override fun startWebActivityByPush(
        context: Context,
        newsEntity: NewsEntity,
        webViewIntentParam: WebViewIntentParam
    ) {
        context.startWebActivityByPush(newsEntity, webViewIntentParam)
    }

    override fun onComponentDestroy() {
        // Forwards component teardown to XHLPtcDistributor.onDestroy.
        XHLPtcDistributor.onDestroy()
    }

    override fun doWebviewHolderInit() {
        // The holder is cleared before init, then initialised with the application context rather
        // than an activity.
        WebViewCacheHolder.clear()
        WebViewCacheHolder.init(Utils.getApp())
    }
}
