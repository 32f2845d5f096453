/*
 * Makes each implementing BDLocationListener stop XHLLocationUtil's client whenever a fix arrives.
 */
package com.teltavia.basecomponent.util.location

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener

/**
 * <pre>
 *     desc   : 定位接口
 * </pre>
 */
interface XHLLocationListenerImpl : BDLocationListener {
    /**
     * 收到定位结果后停止定位
     */
    override fun onReceiveLocation(location: BDLocation?) {
        XHLLocationUtil.stopLocation()
    }
}
