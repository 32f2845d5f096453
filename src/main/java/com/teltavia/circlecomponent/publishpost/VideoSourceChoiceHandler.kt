/*
 * Handles a choice from a bottom choice dialog on the publish screen, matching the chosen label to
 * pick a video, record a video, pick images from storage or take a photo. Video results set the
 * activity's local video path and call afterSelectVideo. Image results go into the activity's
 * picture list, which keeps an add-picture placeholder entry as its last item, and then the grid
 * adapter is refreshed. Each of the four branches dismisses the dialog inside its result callback.
 */
package com.teltavia.circlecomponent.publishpost

import android.view.View
import android.widget.RelativeLayout
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.util.photo.PhotoOptions
import com.teltavia.basecomponent.util.photo.XHLPhotoUtil
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass

private class VideoSourceChoiceHandler(
    private val activity: PublishFriendCircleReportActivity,
    private val dialogFragment: BottomChoiceDialogFragment
) :
    (Int, String) -> Unit {
    override fun invoke(index: Int, choice: String) {
        // Matching uses only the label text and ignores the index. Two labels are literals and two
        // come from string resources, and a label matching none does nothing and leaves the dialog
        // open.
        when (choice) {
            "选择小视频" -> {
                XHLPhotoUtil.pickVideo(1, activity.recordTimeLimit) {
                    it.let {
                        // An empty result keeps the current video path but still dismisses the
                        // dialog.
                        if (it.isNotEmpty()) {
                            activity.videoNativePath = it[0]
                            activity.afterSelectVideo()
                        }
                        dialogFragment.dismiss()
                    }
                }
            }
            "拍摄" -> {
                XHLPhotoUtil.recordVideo(activity.recordTimeLimit) {
                    activity.videoNativePath = it
                    activity.afterSelectVideo()
                    dialogFragment.dismiss()
                }
            }
            dialogFragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_choose_albums) -> {
                XHLPhotoUtil.pickFromStorage(PhotoOptions.of {
                    // This gives the remaining slots out of 9, not counting a trailing
                    // placeholder. For example, 4 entries ending in the placeholder give 9 - 4 + 1
                    // = 6, while 4 entries without it give 5.
                    count = if (activity.mListPicture.lastOrNull()
                            ?.picAddress == activity.ADDPICTURETAG
                    ) 9 - activity.mListPicture.size + 1 else 9 - activity.mListPicture.size
                }) {
                    it.let { list ->
                        if (list.isNotEmpty()) {
                            // An empty list first gets the placeholder so that new images can be
                            // inserted before it.
                            if (activity.mListPicture.size == 0)
                                activity.mListPicture.add(
                                    PictureOarameterDataClass().also { bean ->
                                        bean.picAddress = activity.ADDPICTURETAG
                                    })
                            // Paths already in the list are skipped, and each new one is inserted
                            // just before the last entry, keeping the placeholder at the end.
                            list.forEach { item ->
                                var isExit = false
                                activity.mListPicture.forEach { itemListPic ->
                                    if (itemListPic.picAddress == item)
                                        isExit = true
                                }
                                if (!isExit)
                                    activity.mListPicture.add(
                                        activity.mListPicture.size - 1,
                                        PictureOarameterDataClass().also { bean ->
                                            bean.picAddress = item
                                        })
                            }
                            activity.findViewById<RelativeLayout>(R.id.rldescribe).visibility =
                                View.VISIBLE
                            // For example, 8 images plus the placeholder plus one new image make
                            // 10 entries, so the last entry is removed to keep the list at 9.
                            if (activity.mListPicture.size > 9)
                                activity.mListPicture.remove(activity.mListPicture.last())
                            activity.gvaddpicture.adapter?.notifyDataSetChanged()
                        }
                        dialogFragment.dismiss()
                    }
                }
            }
            dialogFragment.getString(com.teltavia.basecomponent.R.string.choose_location_video_or_pic_take_photo) -> {
                XHLPhotoUtil.takePhoto {
                    if (it.isNotEmpty()) {
                        if (activity.mListPicture.size == 0)
                            activity.mListPicture.add(
                                PictureOarameterDataClass().apply {
                                    picAddress = activity.ADDPICTURETAG
                                })
                        // Unlike the storage branch, the photo path is not checked against
                        // existing entries before it is inserted.
                        activity.mListPicture.add(
                            activity.mListPicture.size - 1,
                            PictureOarameterDataClass().apply { picAddress = it })
                        activity.findViewById<RelativeLayout>(R.id.rldescribe).visibility =
                            View.VISIBLE
                        if (activity.mListPicture.size > 9)
                            activity.mListPicture.remove(activity.mListPicture.last())
                        activity.gvaddpicture.adapter?.notifyDataSetChanged()
                    }
                    dialogFragment.dismiss()
                }
            }
        }
    }
}
