/*
 * Opens a cover picker screen for the video path and waits for its result. On a matching result it
 * uploads the chosen cover image and passes the uploaded url to the page's choosePosterCallBack
 * function. The callback goes through the weakly held web view in util, not the web view given to
 * invoke.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.basecomponent.extension.string
import com.teltavia.basecomponent.util.XHLUploadFileUtil
import com.teltavia.webcomponent.extension.callJSFunction
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

/**
 * Lets the user pick a cover for the video, uploads it and passes its url to the page.
 */
internal class ChoosePosterAction(private val videoUrl: String, private val util: XHLJavascriptInterfaceUtil) :
    (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        Router.with(webView.context)
            .host("dy")
            .path("dy/CoverPickActivity")
            .putString("filePath", videoUrl)
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(object : BiCallback<Intent> {
                override fun onSuccess(result: RouterResult, t: Intent) {
                    // The picked image path comes from the coverImgPath extra of the result; only
                    // a successful upload reaches the page.
                    XHLUploadFileUtil.uploadFile(
                        t.string("coverImgPath"),
                        object : XHLUploadFileUtil.UploadListener {
                            // The url is dropped if the held view is gone or is not a WebView.
                            override fun onSuccess(fileUrl: String) {
                                (util.mWebRef.get() as? WebView)?.run {
                                    callJSFunction("choosePosterCallBack", fileUrl)
                                }
                            }
                        })
                }

                // Cancelling or a router error leaves the page with no callback.
                override fun onCancel(originalRequest: RouterRequest?) {
                }

                override fun onError(errorResult: RouterErrorResult) {
                }
            })
    }
}
