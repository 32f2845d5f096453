/*
 * Starts an ACTION_VIEW intent for the entity's url, so another app, such as the system browser,
 * shows it.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.webcomponent.entity.OpenSystemWebEntity

/**
 * Opens the given url in the system browser.
 */
internal class OpenSystemWebAction(private val openData: OpenSystemWebEntity) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.startActivity(intent {
            action = Intent.ACTION_VIEW
            // The url is parsed without validation, so the handling app decides what it accepts.
            data = Uri.parse(openData.url)
        })
    }
}
