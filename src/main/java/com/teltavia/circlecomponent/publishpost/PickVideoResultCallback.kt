/*
 * Takes the result of picking a video from storage, stores its path on the activity and continues
 * the after-selection flow.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment

/**
 * 选择视频-回调
 */
internal class PickVideoResultCallback(
    private val activity: PublishFriendCircleReportActivity,
    private val fragment: BottomChoiceDialogFragment
) : (ArrayList<String>) -> Unit {
    override fun invoke(photos: ArrayList<String>) {
        if (photos.size > 0) {
            // Only the first path is used.
            activity.videoNativePath = photos[0]
            // 选取视频后
            activity.afterSelectVideo()
        }
        fragment.dismiss()
    }
}
