/*
 * Router callback that takes the result of a location-picking screen and shows it on the publish
 * activity. It reads the parcelable stored under "locationInfoResult"; only a Baidu Poi is used,
 * and a missing extra or any other type leaves the views as they are. The Poi name goes into
 * locationTv, or the initial tips text if the name is null. When that text is non-empty, it is
 * also copied into the shared Configs.location. The delete group and the location icon then switch
 * between the unset look and the set look.
 */
package com.teltavia.governancecomponent.activity

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.baidu.location.Poi
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.util.image.XHLImageUtil
import com.teltavia.governancecomponent.R
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.RouterResult

class StartLocatingCallback(

        private val activity: PublishGovernanceActivity

) : BiCallback.BiCallbackAdapter<Intent>() {

    override fun onSuccess(result: RouterResult, t: Intent) {

        super.onSuccess(result, t)
        val locationEntity = t.getParcelableExtra<Parcelable>("locationInfoResult")

        if (locationEntity != null) {
            (locationEntity as? Poi)?.apply {
                activity.locationTv.text = name ?: GovernanceComponentConfigs.INIT_LOCATION_TIPS

                if (!activity.locationTv.text.isNullOrEmpty())
                    // This check rejects only empty text, so Configs.location also receives the
                    // tips text when the Poi name was null.
                    Configs.location = activity.locationTv.text.orEmpty()
                // The tips text counts as no location: the delete group is hidden and the plain
                // location icon is loaded. Any other text shows the delete group and the selected
                // icon.
                if (!TextUtils.isEmpty(activity.locationTv.text.toString()) && activity.locationTv.text.toString() == GovernanceComponentConfigs.INIT_LOCATION_TIPS) {

                    activity.delLocationGroup.visibility = View.GONE

                    XHLImageUtil.load(
                            activity.locationImg,
                            R.drawable.gov_publish_gov_location
                    )
                } else {
                    activity.delLocationGroup.visibility = View.VISIBLE
                    XHLImageUtil.load(
                            activity.locationImg,
                            R.drawable.gov_publish_gov_comment_location
                    )
                }
            }
        }
    }
}
