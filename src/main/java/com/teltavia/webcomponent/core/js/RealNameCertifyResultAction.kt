/*
 * Delivers a real-name certification result to the page by calling the JavaScript function named
 * by entity.callback in the WebView, with resultJson as its argument.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.teltavia.webcomponent.entity.RealNameCertifyEntity
import com.teltavia.webcomponent.extension.callJSFunction

@Suppress("NAME_SHADOWING")
internal class RealNameCertifyResultAction(
    private val entity: RealNameCertifyEntity,
    private val resultJson: String
) : Function1<WebView, Unit> {
    override fun invoke(runWithRef: WebView) {
        runWithRef.callJSFunction("${entity.callback}", resultJson)
    }
}
