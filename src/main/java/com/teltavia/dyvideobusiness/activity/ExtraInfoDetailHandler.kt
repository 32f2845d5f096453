/*
 * Turns a detail response into a BusinessDetailEntity, shows it at the stored index, and then
 * marks the detail request done.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.entity.http.BusinessDetailEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.http.CustomResponse

class ExtraInfoDetailHandler(private val activity: TikTokDetailActivity, private val index: Int) :
    (CustomResponse<NewsEntity>) -> Unit {
    override fun invoke(it: CustomResponse<NewsEntity>) {
        val businessDetailEntity = BusinessDetailEntity()
        businessDetailEntity.apply {
            // The response uses an integer flag, and only 1 counts as praised, so 0 or a missing
            // body gives false.
            isPraised = it.data?.isPraised == 1
            praiseCount = it.data?.praiseCountStr
            replyCount = it.data?.replyCount
            // The share text comes from the activity's cached item, not from the response.
            shareDescription = activity.mExtraNewItemInfo?.synopsis
        }
        activity.displayVideoAndExtraInfo(businessDetailEntity, null, index)
        activity.hasDetailRequestDone = true
    }
}
