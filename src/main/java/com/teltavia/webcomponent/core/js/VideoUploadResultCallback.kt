/*
 * Delivers the picked video's URLs to the page's JS callback in one of two shapes.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.webcomponent.entity.VideoUploadEntity
import com.teltavia.webcomponent.extension.callJSFunction

internal class VideoUploadResultCallback(private val timeInMillis: Int, private val webView: WebView, private val callback: String) : (String, String) -> Unit {
    override fun invoke(videoUrl: String, coverUrl: String) {
        // With timeInMillis 0, the page gets one JSON object built from the cover URL and then the
        // video URL. Any other value sends the video URL and cover URL as two separate arguments.
        if (timeInMillis == 0) {
            webView.callJSFunction(callback, VideoUploadEntity(coverUrl, videoUrl).toJson())
        } else {
            webView.callJSFunction(callback, videoUrl, coverUrl)
        }
    }
}
