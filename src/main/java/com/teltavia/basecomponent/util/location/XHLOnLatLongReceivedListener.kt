/*
 * Receives latitude and longitude once a location fix arrives.
 */
package com.teltavia.basecomponent.util.location

interface XHLOnLatLongReceivedListener {
    // 经纬度获取完成后回调结果
    fun onReceived(latitude: Double, longitude: Double)
}
