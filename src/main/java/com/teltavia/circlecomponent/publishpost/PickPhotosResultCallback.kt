/*
 * Merges photos picked from the album into the activity's picture list. New photos go in just
 * before a trailing add item, duplicates are skipped, and the add item is dropped once the list
 * holds more than nine entries. It then reveals the description area and refreshes the grid
 * adapter.
 */
package com.teltavia.circlecomponent.publishpost

import android.view.View
import android.widget.RelativeLayout
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass

/**
 * 选择照片-回调
 */
internal class PickPhotosResultCallback(
    private val activity: PublishFriendCircleReportActivity,
    private val fragment: BottomChoiceDialogFragment
) : (ArrayList<String>) -> Unit {
    override fun invoke(photos: ArrayList<String>) {
        if (photos.size > 0) {
            // An empty list is first seeded with the add item, so that insertion at size - 1
            // places photos before it.
            if (activity.mListPicture.size == 0) {
                activity.mListPicture.add(PictureOarameterDataClass().apply {
                    picAddress = activity.ADDPICTURETAG
                })
            }
            photos.forEach { photo ->
                var existed = false
                // A path already present by picAddress counts as a duplicate and is not added
                // again.
                activity.mListPicture.forEach {
                    if (it.picAddress == photo) existed = true
                }
                if (!existed) {
                    //这里是新选择的从相册里
                    activity.mListPicture.add(
                        activity.mListPicture.size - 1,
                        PictureOarameterDataClass().apply { picAddress = photo }
                    )
                }
            }

            val rlDescribe = activity.findViewById<RelativeLayout>(R.id.rldescribe)
            rlDescribe.visibility = View.VISIBLE
            //超过9项时去掉末尾的添加图片按钮
            if (activity.mListPicture.size > 9) {
                // Example: nine photos plus the add item make 10, so the trailing add item is
                // removed, leaving exactly nine.
                activity.mListPicture.remove(activity.mListPicture.last())
            }
            activity.gvaddpicture.adapter?.notifyDataSetChanged()
        }
        // The chooser is dismissed even when nothing was picked.
        fragment.dismiss()
    }
}
