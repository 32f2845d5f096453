package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.util.upload.XHLUploadUtil
import com.teltavia.webcomponent.extension.callJSFunction

/**
 * Picks images for upload and passes the uploaded urls (or an empty string on cancel) to the JS callback.
 */
internal class AppUploadAction(private val num: Int, private val callback: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Picking is moved onto the UI thread because this may be invoked from the JS bridge
        // thread.
        webView.runOnUiThread {
            XHLUploadUtil.getInstance().pickImage(num, false, 0, 0, { urlList ->
                callback.ifNotEmpty { fn ->
                    webView.callJSFunction(fn, urlList.joinToString(","))
                }
            }, {
                // On cancel the callback still gets an empty string. A blank callback name skips
                // both replies.
                callback.ifNotEmpty {
                    webView.callJSFunction(it, "")
                }
            })
        }
    }
}
