/*
 * Copies fresh fields from a NewsEntity onto the activity's cached item, redisplays that item at
 * the stored index, and marks the detail request done.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.entity.http.NewsEntity

class ExtraInfoMergeHandler(private val activity: TikTokDetailActivity, private val index: Int) : (NewsEntity) -> Unit {
    override fun invoke(it: NewsEntity) {
        // If no item is cached, nothing is copied, and null is then passed on for display.
        activity.mExtraNewItemInfo?.apply {
            title = it.title
            nickname = it.nickname
            contentUrl = it.contentUrl
            isPraised = it.isPraised
            isCollected = it.isCollected
            replyCount = it.replyCount
            viewCountStr = it.viewCountStr
            praiseCountStr = it.praiseCountStr
        }
        activity.displayVideoAndExtraInfo(null, activity.mExtraNewItemInfo, index)
        activity.hasDetailRequestDone = true
    }
}
