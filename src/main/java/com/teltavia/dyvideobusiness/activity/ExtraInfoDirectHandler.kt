/*
 * Passes an already built BusinessDetailEntity straight to the activity, to be shown at the stored
 * index.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.entity.http.BusinessDetailEntity

class ExtraInfoDirectHandler(private val activity: TikTokDetailActivity,private val index:Int) : (BusinessDetailEntity) -> Unit {
    override fun invoke(it: BusinessDetailEntity) {
        activity.displayVideoAndExtraInfo(it, null, index)
    }
}
