/*
 * Opens the shell's organization selection screen for a result with a random request code. Only a
 * RESULT_OK return reaches SelectJlpOrgIdResultCallback, which reports the choice to the named
 * page callback.
 */
package com.teltavia.webcomponent.core.js

import android.app.Activity
import android.webkit.WebView
import com.xiaojinzi.component.impl.Router

@Suppress("NAME_SHADOWING")
internal class SelectJlpOrgIdAction(
    private val callback: String
) : Function1<WebView, Unit> {
    override fun invoke(runWithRef: WebView) {
         Router.with(runWithRef.context)
            .host("shell")
            .path("OrganizationSelectionActivity")
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(SelectJlpOrgIdResultCallback(callback,runWithRef), Activity.RESULT_OK)

    }
}
