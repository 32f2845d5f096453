package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.extension.callJSFunction

/**
 * Passes the uploaded image urls, comma separated, to the JS callback.
 */
internal class FileUploadImageListCallback(private val util: XHLJavascriptInterfaceUtil, private val callback: String) :
    (List<String>) -> Unit {
    override fun invoke(imageUrlList: List<String>) {
        // Example: urls a and b become "a,b". Nothing is sent once the WebView is released.
        val imagesUrl = imageUrlList.joinToString(",")
        (util.mWebRef.get() as? WebView)?.run {
            callJSFunction(callback, imagesUrl)
        }
    }
}
