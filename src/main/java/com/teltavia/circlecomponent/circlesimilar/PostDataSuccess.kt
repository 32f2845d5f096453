/*
 * Applies a post-list response to the fragment's mDiscloseInfo, replacing it on refresh and
 * appending on load-more, then runs addTopImg on that list and hands it to
 * circleSimilarAdapter.setRefresh.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean

internal class PostDataSuccess(
    private val fragment: CircleSimilarFragment,
) : (CustomResponse<FriendCircleListResponseBean>) -> Unit {
    override fun invoke(response: CustomResponse<FriendCircleListResponseBean>) {
        // Null data or an empty load-more page skips the update, keeping what is shown.
        if (!fragment.isLoadMore || ObjectUtils.isNotEmpty(response.data?.dataList)) {
            // Clearing first on refresh keeps old items from mixing with the new page.
            if (!fragment.isLoadMore) {
                fragment.mDiscloseInfo.clear()
            }

            // On a refresh with null data nothing is added, so five old items become an empty list
            // before addTopImg runs.
            response.data?.dataList?.let { fragment.mDiscloseInfo.addAll(it) }
            fragment.addTopImg(fragment.mDiscloseInfo)
            fragment.circleSimilarAdapter.setRefresh(fragment.mDiscloseInfo)
        }
    }
}
