/*
 * Reports a failed platform share back to the page by calling the JS function named in
 * shareCallBack with the error's string form.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.entity.ShareEntity
import com.teltavia.webcomponent.extension.callJSFunction

internal class ShareToPlatformFailureAction(private val webView: WebView, private val shareData: ShareEntity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // If shareCallBack is null, the template passes the text "null".
        webView.callJSFunction("${shareData.shareCallBack}", "$error")
    }
}
