/*
 * Calls the page's openBaiduMap JavaScript function with the location as one "latitude,longitude"
 * string, for example "30.5,114.3".
 */
package com.teltavia.webcomponent.core.js

import android.webkit.WebView
import com.baidu.location.BDLocation
import com.teltavia.webcomponent.extension.callJSFunction

internal class OpenBaiduMapAction(private val bdLocation: BDLocation) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.callJSFunction(
            "openBaiduMap",
            "${bdLocation.latitude},${bdLocation.longitude}"
        )
    }

}
