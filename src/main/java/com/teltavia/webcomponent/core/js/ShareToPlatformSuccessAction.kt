/*
 * Reports a completed platform share to the page by calling the JS function named in shareCallBack
 * with the argument "success". ShareToPlatformFailureAction is its counterpart.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.entity.ShareEntity
import com.teltavia.webcomponent.extension.callJSFunction

internal class ShareToPlatformSuccessAction(private val webView: WebView, private val shareData: ShareEntity) : () -> Unit {
    override fun invoke() {
        webView.callJSFunction("${shareData.shareCallBack}", "success")
    }
}
