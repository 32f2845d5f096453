/*
 * Adds a newly taken photo to the activity's picture list before the trailing add item, then
 * reveals the description area and refreshes the grid.
 */
package com.teltavia.circlecomponent.publishpost

import android.view.View
import android.widget.RelativeLayout
import com.teltavia.circlecomponent.R
import com.teltavia.circlecomponent.bean.PictureOarameterDataClass

/**
 * 拍照-回调
 */
internal class TakePhotoResultCallback(private val activity: PublishFriendCircleReportActivity)
    : (String) -> Unit {
    override fun invoke(path: String) {
        // An empty path is ignored. Inserting at size - 1 expects the add item to be last, so the
        // list must be non-empty here.
        if (path.length > 0) {
            //这里是新选择的拍照所得
            activity.mListPicture.add(
                activity.mListPicture.size - 1,
                PictureOarameterDataClass().apply { picAddress = path }
            )

            val rlDescribe = activity.findViewById<RelativeLayout>(R.id.rldescribe)
            rlDescribe.visibility = View.VISIBLE
            //超过9项时去掉末尾的添加图片按钮
            if (activity.mListPicture.size > 9) {
                // Example: nine photos plus the add item make 10, so the add item is removed.
                activity.mListPicture.remove(activity.mListPicture.last())
            }
            activity.gvaddpicture.adapter?.notifyDataSetChanged()
        }
    }
}
