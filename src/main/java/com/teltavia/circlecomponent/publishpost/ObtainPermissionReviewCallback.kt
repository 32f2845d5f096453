/*
 * Decides after the review-permission lookup whether a post must be confirmed first or can be
 * saved straight away.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.circlecomponent.bean.PostReviewDataClass

/**
 * 权限监听- 先获取是否需要审核-根据审核提示对应的操作
 */
internal class ObtainPermissionReviewCallback(
    private val activity: PublishFriendCircleReportActivity
) : (PostReviewDataClass) -> Unit {
    override fun invoke(it: PostReviewDataClass) {
        // Only the value "1" leads to confirmation; any other value saves directly.
        if (it.postReviewType == "1") {
            // 需要审核，先确认提交
            activity.initConfirmSubmit()
        } else {
            activity.saveTiezi()
        }
    }
}
