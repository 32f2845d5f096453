/*
 * Adds a page of news items to the adapter, choosing where they go from the stored direction.
 */
package com.teltavia.dyvideobusiness.activity

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.entity.http.NewsEntity

class NewsListRefreshFlipCallback(
    private val activity: TikTokDetailActivity,
    private val direction: TikTokDetailActivity.FlipDirection
) : (List<NewsEntity>) -> Unit {
    override fun invoke(it: List<NewsEntity>) {
        if (it.isNotEmpty()) {
            // An empty mLastId means a fresh load, so the list is replaced. Otherwise FLIP_BOTTOM
            // appends and other directions prepend at 0. Empty input is ignored.
            if (ObjectUtils.isEmpty(activity.mLastId)) {
                activity.adapter?.setDataList(it)
            } else {
                if (direction == TikTokDetailActivity.FlipDirection.FLIP_BOTTOM) {
                    activity.adapter?.addData(it)
                } else {
                    activity.adapter?.addData(0, it)
                }
            }
        }
    }
}
