/*
 * When a BDLocation arrives, its latitude and longitude are wrapped in a LatLongDataEntity and
 * sent as JSON to the JavaScript function named functionName, through util's web reference.
 */
package com.teltavia.webcomponent.core.js

import com.baidu.location.BDLocation
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.webcomponent.entity.LatLongDataEntity
import com.teltavia.webcomponent.extension.callJSFunction

class LatLongLocationAction(private val util: XHLJavascriptInterfaceUtil, private val functionName: String) : (BDLocation) -> Unit {
    override fun invoke(bdLocation: BDLocation) {
        util.mWebRef.runWithRef {
            callJSFunction(functionName, LatLongDataEntity.ofRaw(bdLocation.latitude, bdLocation.longitude).toJson())
        }
    }
}
