/*
 * Opens the base module's LocationListActivity for a result. When it returns with a matching
 * result code and a Poi under "locationInfoResult", the page's JavaScript function callbackFn is
 * called with a LocationDataEntity as JSON. The coordinates in that entity come from Configs.lat
 * and Configs.lng, while the name and address come from the chosen Poi.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent
import android.os.Parcelable
import android.webkit.WebView
import com.baidu.location.Poi
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.webcomponent.entity.LocationDataEntity
import com.teltavia.webcomponent.extension.callJSFunction
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

class PositionAction(
    private val callbackFn: String,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        Router.with(webView.context)
            .host("base")
            .path("LocationListActivity")
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(object : BiCallback.BiCallbackAdapter<Intent>() {
                override fun onSuccess(result: RouterResult, intent: Intent) {
                    super.onSuccess(result, intent)
                    (intent.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi)
                        ?.let { poi ->
                            webView.callJSFunction(
                                callbackFn,
                                LocationDataEntity(
                                    Configs.lat.toDouble(),
                                    Configs.lng.toDouble(),
                                    poi.name,
                                    poi.addr,
                                    "postCode"
                                ).toJson()
                            )
                        }

                }
            }, -1)
    }
}
