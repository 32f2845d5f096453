/*
 * Is the entry point of the video upload chain. It binds the given WebView into a
 * VideoUploadPickerAction and hands that action to the view's runOnUiThread.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.runOnUiThread
import kotlin.jvm.internal.Ref

internal class VideoUploadRunnerAction(private val timeInSec: Ref.IntRef, private val timeInMillis: Int, private val callback: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.runOnUiThread(VideoUploadPickerAction(timeInSec, timeInMillis, webView, callback))
    }
}
