/*
 * Applies a search result page to the fragment's mDiscloseInfo and refreshes circleSimilarAdapter;
 * unlike PostDataSuccess it adds no top image.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean

internal class SearchTopicsSuccess(
    private val fragment: CircleSimilarFragment,
) : (FriendCircleListResponseBean) -> Unit {
    override fun invoke(result: FriendCircleListResponseBean) {
        // An empty or null load-more page changes nothing, so earlier results stay shown.
        if (ObjectUtils.isNotEmpty(result.dataList)) {
            // A fresh search replaces old results, while load-more appends: 20 shown plus a page
            // of 10 gives 30.
            if (!fragment.isLoadMore) {
                fragment.mDiscloseInfo.clear()
            }
            // The !! holds because isNotEmpty just passed for this dataList.
            fragment.mDiscloseInfo.addAll(result.dataList!!)
            fragment.circleSimilarAdapter.setRefresh(fragment.mDiscloseInfo)
        } else if (!fragment.isLoadMore) {
            fragment.mDiscloseInfo.clear()
            fragment.circleSimilarAdapter.setRefresh(fragment.mDiscloseInfo)
        }
    }
}
