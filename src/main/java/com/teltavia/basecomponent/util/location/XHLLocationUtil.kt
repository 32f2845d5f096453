/*
 * Runs Baidu location through one shared LocationClient, built with high-accuracy mode, address,
 * POI list and location description turned on. startLocating stops the previous client, builds a
 * fresh one and routes each fix through the private LocationListener to the stored
 * locationCallback. startLocation registers a caller's BDLocationListener instead, creating a
 * client only when none is usable. stopLocation stops the current client without unregistering
 * listeners. Creating a client needs the top activity's application context.
 */
package com.teltavia.basecomponent.util.location

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference

/**
 * <pre>
 *     desc   : 百度定位
 * </pre>
 */
object XHLLocationUtil {

    var locationCallback: ((BDLocation) -> Unit)? = null
    /**
     * Held weakly; mHeldClient keeps the current client reachable. stopLocation before any
     * client exists throws, because this is still uninitialised.
     */
    private lateinit var mLocationClientRef: WeakReference<LocationClient>
    private var mLocationListener: LocationListener? = null
    private var mHeldClient: LocationClient? = null
    private var mOuterListener: BDLocationListener? = null

    fun startLocating(callback: (BDLocation) -> Unit) {
        // 存储回调方法，以便在接收到 BDLocation 后调用
        locationCallback = callback

        // 停止之前的客户端
        mHeldClient?.let { old ->
            mLocationListener?.let { l -> old.unRegisterLocationListener(l) }
            old.stop()
        }
        // 创建百度定位 SDK 的客户端实例
        createLocationClient()
        // createLocationClient above also sets mHeldClient, which keeps the weak reference alive,
        // so get() returns that new client.
        val mLocationClient = mLocationClientRef.get() ?: createLocationClient()

        // 创建 BDLocation 监听器，并设置回调方法
        if (mLocationListener == null) {
            mLocationListener = LocationListener()
        }

        val locationListener=mLocationListener!!

        // The listener object is reused across calls while its callback is reassigned each time.
        // The callback reads locationCallback when a fix arrives, so the latest callback is the
        // one used.
        locationListener.onReceiveLocationCallback = { location ->
            // 调用回调方法传入 location 参数
            locationCallback?.invoke(location)
        }

        // 注册 BDLocation 监听器
        mLocationClient.registerLocationListener(locationListener)

        // 开始定位
        mLocationClient.start()
    }

    private class LocationListener : BDAbstractLocationListener() {
        var onReceiveLocationCallback: ((BDLocation) -> Unit)? = null

        override fun onReceiveLocation(location: BDLocation) {
            location.poiList


            onReceiveLocationCallback?.invoke(location)
        }
    }

    /**
     * 创建百度定位 SDK 的客户端实例
     */
    private fun createLocationClient(): LocationClient {
        // Privacy consent is set before the client is constructed.
        LocationClient.setAgreePrivacy(true)
        val client = LocationClient(ActivityUtils.getTopActivity().applicationContext)
        val option = LocationClientOption()
        // 设置高精度定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        // 设置是否需要地址信息
        option.setIsNeedAddress(true)
        option.setNeedNewVersionRgc(true)
        option.setIsNeedLocationPoiList(true)
        option.setIsNeedLocationDescribe(true)
        // 设置百度定位 SDK 的客户端实例的配置
        client.setLocOption(option)
        mLocationClientRef = WeakReference(client)
        mHeldClient = client
        return client
    }

    fun stopLocation() {
        mLocationClientRef.get()?.stop()
    }

    fun startLocation(listener: BDLocationListener) {
        try {
            val mMapUtils: LocationListener? = mLocationListener
            // A missing client is made anew, as startLocating does.
            if (mMapUtils == null || mLocationClientRef.get() == null) {
                createLocationClient()
            } else {
                // Removes both the startLocating listener and the previous outer listener, so only
                // the new listener receives fixes from this client.
                mLocationClientRef.get()?.unRegisterLocationListener(mLocationListener)
                mOuterListener?.let { mLocationClientRef.get()?.unRegisterLocationListener(it) }
            }

            mLocationClientRef.get()?.registerLocationListener(listener)
            // Kept so the next startLocation call can unregister it.
            mOuterListener = listener
            mLocationClientRef.get()?.start()

            LogUtils.i("开始定位")
        } catch (e: Exception) {

        }
    }
}
