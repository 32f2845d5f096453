/*
 * Passes each navigation request to a detail activity's start method, opened from the activity
 * that ActivityUtils reports as topmost. The list overloads forward the list, starting position,
 * scroll flag and column id unchanged, and the two TikTokDetailActivity overloads differ only in
 * the extra isPk and status values.
 */
package com.teltavia.dyvideobusiness.impl

import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.service.tiktok.DouYinComponentService
import com.teltavia.dyvideobusiness.activity.TikTokDetailActivity
import com.teltavia.dyvideobusiness.activity.TikTokNews2DetailActivity

class DouYinComponentServiceImpl : DouYinComponentService {

    override fun gotoDYDetailActivity(newsEntity: NewsEntity) {
        TikTokDetailActivity.start(ActivityUtils.getTopActivity(), newsEntity)
    }

    override fun gotoDYDetailActivityWithListData(
        arrayList: List<NewsEntity?>,
        type: Int,
        currentPos: Int,
        canVScroll: Boolean,
        columnsId: String,
        videoType: String
    ) {
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException. Its
        // entries are passed on as NewsEntity with no null check.
        TikTokDetailActivity.start(
            ActivityUtils.getTopActivity(),
            type,
            arrayList as ArrayList<NewsEntity>,
            currentPos,
            canVScroll,
            columnsId ?: "",
            videoType
        )
    }

    override fun gotoDYDetailActivityWithListData(
        arrayList: List<NewsEntity?>,
        type: Int,
        currentPos: Int,
        canVScroll: Boolean,
        columnsId: String,
        videoType: String,
        isPk: Boolean,
        status: String
    ) {
        // Same route as the six-argument overload, also forwarding isPk and status.
        TikTokDetailActivity.start(
            ActivityUtils.getTopActivity(),
            type,
            arrayList as ArrayList<NewsEntity>,
            currentPos,
            canVScroll,
            columnsId ?: "",
            videoType,
            isPk,
            status
        )
    }

    override fun gotoDYDetailActivity2WithListData(
        arrayList: List<NewsEntity?>,
        type: Int,
        currentPos: Int,
        canVScroll: Boolean,
        columnsId: String
    ) {
        // Opens TikTokNews2DetailActivity instead, with no videoType, and has the same ArrayList
        // requirement.
        TikTokNews2DetailActivity.start(
            ActivityUtils.getTopActivity(),
            type,
            arrayList as ArrayList<NewsEntity>,
            currentPos,
            canVScroll,
            columnsId
        )
    }

}
