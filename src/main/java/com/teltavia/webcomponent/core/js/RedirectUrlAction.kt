/*
 * Opens a web activity for the given news entity and intent parameters from the requesting
 * WebView. The Intent that comes back is handed to that same WebView through
 * webActivityOnActivityResult.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.webcomponent.extension.startWebActivityForResult
import com.teltavia.webcomponent.extension.webActivityOnActivityResult

@Suppress("NAME_SHADOWING")
internal class RedirectUrlAction(
    private val newsEntity: NewsEntity,
    private val param: WebViewIntentParam
) : Function1<WebView, Unit> {
    override fun invoke(runWithRef: WebView) {
        runWithRef.startWebActivityForResult(newsEntity,param) {
            runWithRef.webActivityOnActivityResult(it)
        }
    }
}
