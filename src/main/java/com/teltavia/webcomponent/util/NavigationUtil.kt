/*
 * Turns a JSON destination into a geo: URI and hands it to an installed map app. Any parse or
 * launch failure is logged and swallowed.
 */
package com.teltavia.webcomponent.util

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import org.json.JSONObject

/**
 * JS showNavigation：把目的地（lat、lng、address）交给手机上的地图 App 导航
 */
object NavigationUtil {

    fun openMapApp(jsonParam: String?) {
        try {
            // A null param becomes an empty string, which JSONObject rejects, so it ends in the
            // catch block.
            val json = JSONObject(jsonParam.orEmpty())
            val lat = json.optString("lat")
            val lng = json.optString("lng")
            val address = json.optString("address")
            // With both coordinates, {lat:"30.1",lng:"120.2",address:"X"} gives
            // geo:30.1,120.2?q=30.1,120.2(X). Otherwise the map app searches by address only.
            val uri = if (lat.isNotEmpty() && lng.isNotEmpty()) {
                Uri.parse("geo:$lat,$lng?q=$lat,$lng(${Uri.encode(address)})")
            } else {
                Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            }
            val activity = ActivityUtils.getTopActivity() ?: return
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                ToastUtils.showShort("未找到可用的地图应用")
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }
}
