package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.extension.callJSFunction

/**
 * Passes the uploaded video url and its cover url to the JS callback.
 */
internal class FileUploadVideoCallback(private val util: XHLJavascriptInterfaceUtil, private val callback: String) :
    (String, String) -> Unit {
    override fun invoke(videoUrl: String, coverUrl: String) {
        (util.mWebRef.get() as? WebView)?.run {
            callJSFunction(callback, videoUrl, coverUrl)
        }
    }
}
