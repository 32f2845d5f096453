package com.teltavia.circlecomponent.circlesimilar

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean

class UserAttentionSuccess(private val fragment: CircleSimilarFragment): (FriendCircleListResponseBean)->Unit {
    override fun invoke(it: FriendCircleListResponseBean) {
        // An empty load-more page changes nothing, so loading past the end keeps the current items.
        if (!fragment.isLoadMore || ObjectUtils.isNotEmpty(it.dataList)) {
            // A refresh replaces the list, while load-more appends to it.
            if (!fragment.isLoadMore) {
                fragment.mDiscloseInfo.clear()
            }
            it.dataList?.let { list -> fragment.mDiscloseInfo.addAll(list) }
            fragment.circleSimilarAdapter.setRefresh(fragment.mDiscloseInfo)
        }
    }
}
