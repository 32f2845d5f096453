/*
 * Router callback that, on a successful result, passes the returned intent to the web view's
 * webActivityOnActivityResultOk handler.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.webcomponent.extension.webActivityOnActivityResultOk
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class WebActivityResultCallback(private val webView: WebView) :
    BiCallback.BiCallbackAdapter<Intent>() {

    override fun onSuccess(result: RouterResult, t: Intent) {
        // The adapter's own onSuccess runs first.
        super.onSuccess(result, t)
        webView.webActivityOnActivityResultOk(t)
    }

}
