/*
 * Tells the page that the video pick produced no result. It uses the same callback and the same
 * reply-shape switch as VideoUploadResultCallback.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.webcomponent.entity.VideoUploadEntity
import com.teltavia.webcomponent.extension.callJSFunction

internal class VideoUploadFailureAction(private val timeInMillis: Int, private val webView: WebView, private val callback: String) : () -> Unit {
    override fun invoke() {
        // A timeInMillis of 0 selects the single-JSON reply, here an empty VideoUploadEntity. Any
        // other value sends two empty strings in the video and cover positions.
        if (timeInMillis == 0) {
            webView.callJSFunction(callback, VideoUploadEntity().toJson())
        } else {
            webView.callJSFunction(callback, "", "")
        }
    }
}
