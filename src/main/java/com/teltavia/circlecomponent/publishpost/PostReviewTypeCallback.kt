/*
 * Receives review data for a post: a review type of "1" calls initConfirmSubmit on the activity,
 * and any other value saves the post directly.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.circlecomponent.bean.PostReviewDataClass

private class PostReviewTypeCallback(private val activity: PublishFriendCircleReportActivity) :
    (PostReviewDataClass) -> Unit {
    override fun invoke(it: PostReviewDataClass) {
        if (it.postReviewType == "1")
            activity.initConfirmSubmit()
        else
            activity.saveTiezi()
    }
}
