/*
 * When a Baidu location arrives, runs OpenBaiduMapAction with it on the web view held in the
 * util's mWebRef.
 */
package com.teltavia.webcomponent.core.js

import com.baidu.location.BDLocation
import com.teltavia.basecomponent.extension.runWithRef

internal class LocationReceivedAction(private val util: XHLJavascriptInterfaceUtil) :
    (BDLocation) -> Unit {
    override fun invoke(bdLocation: BDLocation) {
        util.mWebRef.runWithRef(OpenBaiduMapAction(bdLocation))
    }

}
