/*
 * Handles the location picker's router result: reads a Poi from the returned intent and writes its
 * name into the activity's place label. It then shows or hides the delete-location row and swaps
 * the location icon, depending on whether the label still shows the activity's initial tips text.
 */
package com.teltavia.circlecomponent.publishpost

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.baidu.location.Poi
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.circlecomponent.R
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

/**
 * 选择位置-回调
 */
internal class LocationResultCallback(private val activity: PublishFriendCircleTieziActivity)
    : BiCallback.BiCallbackAdapter<Intent>() {
    override fun onSuccess(result: RouterResult, intent: Intent) {
        super.onSuccess(result, intent)
        // The safe cast turns a missing extra or a non-Poi parcelable into null, and then the
        // screen is left unchanged.
        val locationBean = intent.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi
        if (locationBean != null) {
            activity.tvplaceposition.setText(
                if (locationBean.name != null) {
                    locationBean.name
                } else {
                    activity.INIT_LOCATION_TIPS
                }
            )
            val ivlocation = activity.findViewById<XHLImageView>(R.id.ivlocation)
            // Example: a Poi named "X" makes the label differ from the tips, so the delete row
            // shows and the located icon loads; a nameless Poi falls back to the tips, so the row
            // hides.
            if (!TextUtils.isEmpty(activity.tvplaceposition.text.toString()) && activity.tvplaceposition.text.toString() == activity.INIT_LOCATION_TIPS) {
                activity.lldellocation.visibility = View.GONE
                ivlocation.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_location)
            } else {
                activity.lldellocation.visibility = View.VISIBLE
                ivlocation.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_location_located)
            }
        }
    }
}
