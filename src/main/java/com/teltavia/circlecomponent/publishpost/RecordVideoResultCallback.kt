/*
 * Stores a recorded video's path on the activity and runs the after-selection flow before closing
 * the chooser.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment

/**
 * 拍摄视频-回调
 */
internal class RecordVideoResultCallback(
    private val activity: PublishFriendCircleReportActivity,
    private val fragment: BottomChoiceDialogFragment
) : (String) -> Unit {
    override fun invoke(videoNativePath: String) {
        activity.videoNativePath = videoNativePath
        // 选取视频后
        activity.afterSelectVideo()
        // The chooser closes only after afterSelectVideo has been called.
        fragment.dismiss()
    }
}
