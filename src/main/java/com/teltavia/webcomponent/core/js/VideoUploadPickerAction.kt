/*
 * Starts the video picker and wires both of its outcomes back to the page's JS callback.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.util.upload.XHLUploadUtil
import kotlin.jvm.internal.Ref

internal class VideoUploadPickerAction(private val timeInSec: Ref.IntRef, private val timeInMillis: Int, private val webView: WebView, private val callback: String) : () -> Unit {
    override fun invoke() {
        // timeInSec is read through its Ref when invoke runs, so a value set after construction
        // still reaches pickVideo. timeInMillis and callback pass through unchanged.
        XHLUploadUtil.getInstance().pickVideo(timeInSec.element,
                VideoUploadResultCallback(timeInMillis, webView, callback),
                VideoUploadFailureAction(timeInMillis, webView, callback))
    }
}
