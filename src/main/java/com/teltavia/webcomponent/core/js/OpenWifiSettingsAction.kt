/*
 * Opens the system Wi-Fi settings screen from the web view with the WIFI_SETTINGS intent action.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.webkit.WebView
import com.teltavia.basecomponent.extension.startActivity

internal object OpenWifiSettingsAction : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        val intent = Intent("android.settings.WIFI_SETTINGS")
        webView.startActivity(intent)
    }
}
