/*
 * Rebuilds the fragment's topic list from a response, keeping at most three topics plus a trailing
 * entry, and gives the list to the topic adapter.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.circlecomponent.bean.MomentsTopicDataClass

class RecommendTopicSuccess(private val fragment: CircleSimilarFragment):  (MomentsTopicDataClass.DataInfo)->Unit{
    override fun invoke(it: MomentsTopicDataClass.DataInfo) {
        if (fragment.mTopicListInfo.size > 0) {
            // Clearing first makes each response replace the previous topics instead of appending
            // to them.
            fragment.mTopicListInfo.clear()
        }
        // When dataList is null or empty, the list stays cleared and the adapter is not called.
        if (ObjectUtils.isNotEmpty(it.dataList)) {
            // Five topics give four entries: the first three plus the sentinel. Exactly three
            // topics also get the sentinel, and two topics stay two.
            if (it!!.dataList!!.size >= 3) {
                for (i in 0..2) {
                    fragment.mTopicListInfo.add(it!!.dataList!![i])
                }
                // Trailing "more topics" entry, marked by a sentinel id
                val momentsTopicDataListInfo = MomentsTopicDataClass.MomentsTopicDataListInfo()
                momentsTopicDataListInfo.id="-9999"
                momentsTopicDataListInfo.name = "#更多话题#"
                fragment.mTopicListInfo.add(momentsTopicDataListInfo)
            }else{
                for (i in 0 until it!!.dataList!!.size) {
                    fragment.mTopicListInfo.add(it!!.dataList!![i])
                }
            }
            if (fragment.mTopicListInfo.size > 0) {
                fragment.topicLisAdapter?.setNewInstance(fragment.mTopicListInfo)
            }
        }
    }
}
