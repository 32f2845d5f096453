/*
 * Loads a page of small videos into the adapter and moves the paging cursor to the last item's id.
 */
package com.teltavia.dyvideobusiness.activity

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.videocomponent.entity.SmallVideoListResponseBean

class NewsListSuccessHandler(private val activity: TikTokDetailActivity) : (SmallVideoListResponseBean) -> Unit {
    override fun invoke(it: SmallVideoListResponseBean) {
        if (it.dataList.size > 0) {
            val dataList = it.dataList
            for (i in dataList.indices) {
                // Each item's synopsis is set to its title before the list is shown.
                dataList[i].synopsis = dataList[i].title
            }
            if (ObjectUtils.isEmpty(activity.mLastId)) {
                activity.adapter?.setDataList(dataList)
            } else {
                activity.adapter?.addData(dataList)
            }
            // The last item's id becomes the cursor, so ids 7, 8, 9 leave mLastId as "9". An empty
            // page keeps the old cursor.
            activity.mLastId = dataList[dataList.size - 1].id.toString()
        }
    }
}
