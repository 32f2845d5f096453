/*
 * Router result callback that reads a selected Baidu Poi from the returned intent and updates the
 * publish screen's location row. It writes the place name into the activity's position text. It
 * then reads that text back to decide whether the delete-location control is shown and which
 * location icon is loaded.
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

class LocationResultCallback(private val activity:PublishFriendCircleReportActivity):BiCallback.BiCallbackAdapter<Intent>(){
    override fun onSuccess(result: RouterResult, intent: Intent) {
        super.onSuccess(result, intent)
        // A missing extra or a value of another type gives null, and the screen is then left
        // unchanged.
        val poi = intent.getParcelableExtra<Parcelable>("locationInfoResult") as? Poi
        if (poi != null) {
            activity.tvplaceposition.text = if (poi.name != null) poi.name else activity.INIT_LOCATION_TIPS
            val ivLocation:XHLImageView = activity.findViewById(R.id.ivlocation)
            // This compares against the placeholder set just above, so a Poi with a null name
            // counts as no location: the delete control hides and the plain icon loads.
            if (!TextUtils.isEmpty(activity.tvplaceposition.text.toString()) && activity.tvplaceposition.text.toString() == activity.INIT_LOCATION_TIPS) {
                activity.lldellocation.visibility = View.GONE
                ivLocation.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_location)
            } else {
                activity.lldellocation.visibility = View.VISIBLE
                ivLocation.load(com.teltavia.basecomponent.R.drawable.base_bottom_comment_dialog_location_located)
            }
        }
    }
}
