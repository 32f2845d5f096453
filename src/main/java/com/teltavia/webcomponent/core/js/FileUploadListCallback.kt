/*
 * Joins the uploaded urls with commas and passes them to the named JS callback through the weakly
 * held web view.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.extension.callJSFunction

/**
 * Passes the uploaded urls, comma separated, to the JS callback.
 */
internal class FileUploadListCallback(private val util: XHLJavascriptInterfaceUtil, private val callback: String) :
    (List<String>) -> Unit {
    override fun invoke(imageUrlList: List<String>) {
        // An empty list gives an empty string.
        val imagesUrl = imageUrlList.joinToString(",")
        (util.mWebRef.get() as? WebView)?.run {
            callJSFunction(callback, imagesUrl)
        }
    }
}
