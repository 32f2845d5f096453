/*
 * Passes an Intent returned from a web activity on to the held WebView's
 * webActivityOnActivityResult.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.webcomponent.extension.webActivityOnActivityResult

@Suppress("NAME_SHADOWING")
internal class RedirectUrlResultCallback(
    private val view: WebView,
) : Function1<Intent, Unit> {
    override fun invoke(activityResult: Intent) {
        view.webActivityOnActivityResult(activityResult)
    }
}
