/*
 * Handles a Baidu location fix. The interface default runs first and stops the shared
 * XHLLocationUtil client, so each fix ends locating; a null fix then returns. For a non-null fix
 * it builds a text report from the time, type code, coordinates and radius, fields that depend on
 * the type, the location description and the POI entries. It then passes latitude and longitude to
 * the optional XHLOnLatLongReceivedListener and asks the optional GeoCoder for a reverse geocode
 * of the same point.
 */
package com.teltavia.basecomponent.util.location

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption

/**
 * <pre>
 *     desc   : 百度定位回调
 * </pre>
 */
class XHLLocationListener(
        private var geoCoder: GeoCoder? = null,
        private var listener: XHLOnLatLongReceivedListener? = null) : XHLLocationListenerImpl {
    override fun onReceiveLocation(location: BDLocation?) {
        // Stops XHLLocationUtil's client before anything else, including for a null location.
        super.onReceiveLocation(location)
        if (location == null) return
        val sb = StringBuffer(256)
        sb.append("time : ")
        sb.append(location.time)
        sb.append("\nerror code : ")
        sb.append(location.locType)
        sb.append("\nlatitude : ")
        sb.append(location.latitude)
        sb.append("\nlontitude : ")
        sb.append(location.longitude)
        sb.append("\nradius : ")
        sb.append(location.radius)
        // Only GPS fixes add speed, satellite count, altitude and direction. Network fixes add
        // address and carrier, offline fixes add a description, and the three error types add only
        // a description.
        if (location.locType == BDLocation.TypeGpsLocation) { // GPS定位结果
            sb.append("\nspeed : ")
            sb.append(location.speed) // 单位：公里每小时
            sb.append("\nsatellite : ")
            sb.append(location.satelliteNumber)
            sb.append("\nheight : ")
            sb.append(location.altitude) // 单位：米
            sb.append("\ndirection : ")
            sb.append(location.direction)
            sb.append("\naddr : ")
            sb.append(location.addrStr)
            sb.append("\ndescribe : ")
            sb.append("gps定位成功")
        } else if (location.locType == BDLocation.TypeNetWorkLocation) { // 网络定位结果
            sb.append("\naddr : ")
            sb.append(location.addrStr)
            // 运营商信息
            sb.append("\noperationers : ")
            sb.append(location.operators)
            sb.append("\ndescribe : ")
            sb.append("网络定位成功")
        } else if (location.locType == BDLocation.TypeOffLineLocation) { // 离线定位结果
            sb.append("\ndescribe : ")
            sb.append("离线定位成功，离线定位结果也是有效的")
        } else if (location.locType == BDLocation.TypeServerError) {
            sb.append("\ndescribe : ")
            sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因")
        } else if (location.locType == BDLocation.TypeNetWorkException) {
            sb.append("\ndescribe : ")
            sb.append("网络不同导致定位失败，请检查网络是否通畅")
        } else if (location.locType == BDLocation.TypeCriteriaException) {
            sb.append("\ndescribe : ")
            sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机")
        }
        // The description and POI list are appended for every type code, including failures; a
        // null POI list is skipped.
        sb.append("\nlocationdescribe : ")
        sb.append(location.locationDescribe) // 位置语义化信息
        val list = location.poiList // POI数据
        if (list != null) {
            sb.append("\npoilist size = : ")
            sb.append(list.size)
            for (p in list) {
                sb.append("\npoi= : ")
                sb.append(p.id.toString() + " " + p.name + " " + p.rank)
            }
        }

        val latLng = LatLng(location.latitude, location.longitude)
        // Each callback is skipped when its constructor argument was left null.
        listener?.onReceived(location.latitude, location.longitude)

        geoCoder?.reverseGeoCode(ReverseGeoCodeOption()
                .location(latLng))
    }
}
