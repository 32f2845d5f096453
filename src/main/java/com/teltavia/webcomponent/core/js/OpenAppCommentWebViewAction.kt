/*
 * Starts the comment dialog flow from a web view request. It hands OpenCommentDialogAction, built
 * from the stored parameters and callback name, to runWithContext.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.extension.runWithContext
import com.teltavia.webcomponent.entity.OpenAppCommentViewEntity

internal class OpenAppCommentWebViewAction(
    private val paramEntity: OpenAppCommentViewEntity,
    private val callBack: String,
    private val util: XHLJavascriptInterfaceUtil,
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        runWithContext(OpenCommentDialogAction(paramEntity, callBack, util))
    }
}
