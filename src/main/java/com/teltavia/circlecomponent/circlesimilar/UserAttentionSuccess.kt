package com.teltavia.circlecomponent.circlesimilar

import com.blankj.utilcode.util.ObjectUtils
import com.teltavia.circlecomponent.bean.FriendCircleListResponseBean

class UserAttentionSuccess(private val fragment: CircleSimilarFragment): (FriendCircleListResponseBean)->Unit {
    override fun invoke(it: FriendCircleListResponseBean) {
        // An empty page changes nothing, so loading past the end keeps the current items.
        if (ObjectUtils.isNotEmpty(it.dataList)) {
            // A refresh replaces the list, while load-more appends to it.
            if (!fragment.isLoadMore) {
                fragment.mDiscloseInfo.clear()
            }
            fragment.mDiscloseInfo.addAll(it.dataList!!)
            fragment.circleSimilarAdapter.setRefresh(fragment.mDiscloseInfo)
        }
    }
}
