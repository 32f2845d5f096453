/*
 * Routes a choice from the bottom chooser to the matching XHLPhotoUtil capture or picker call,
 * each with a callback that writes back into the activity. Recording a video and picking a video
 * share the activity's recordTimeLimit, and album picking gets its count from
 * PhotoCountConfigurer.
 */
package com.teltavia.circlecomponent.publishpost

import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil

/**
 * 选择拍摄 拍照 相册 选择小视频后回调
 */
internal class PublishTypeChoiceListener(
    private val activity: PublishFriendCircleReportActivity,
    private val fragment: BottomChoiceDialogFragment
) : (Int, String) -> Unit {
    override fun invoke(position: Int, text: String) {
        // The choice is made by label text alone and position is ignored; an unmatched label
        // starts nothing. The photo branch passes no fragment, so its callback cannot dismiss the
        // chooser.
        when (text) {
            "拍照" -> {
                //拍一张照片
                XHLPhotoUtil.takePhoto(TakePhotoResultCallback(activity))
            }
            "拍摄" -> {
                // 拍摄一段视频
                XHLPhotoUtil.recordVideo(
                    activity.recordTimeLimit,
                    RecordVideoResultCallback(activity, fragment)
                )
            }
            "相册" -> {
                //从相册选择
                XHLPhotoUtil.pickFromStorage(
                    PhotoOptions.of(PhotoCountConfigurer(activity)),
                    PickPhotosResultCallback(activity, fragment)
                )
            }
            "选择小视频" -> {
                //从相册选择视频文件
                XHLPhotoUtil.pickVideo(
                    1, activity.recordTimeLimit,
                    PickVideoResultCallback(activity, fragment)
                )
            }
        }
    }
}
