/*
 * Success callback for saving a report post. It dismisses the loading dialog, clears the uploaded
 * image URL list, reports the outcome and then finishes the activity on every path. An empty
 * message shows a default 发布成功 toast. A message that comes with a non-empty data point is not
 * toasted; it is posted as an EventBusCircleEntity on the default EventBus. Any other message is
 * toasted as it is.
 */
package com.teltavia.circlecomponent.publishpost

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.extension.dismissLoadingDialog
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.circlecomponent.bean.CommentSaveDataClass
import com.teltavia.circlecomponent.bean.EventBusCircleEntity
import org.greenrobot.eventbus.EventBus

internal class SaveTieziSuccessHandler(private val activity: PublishFriendCircleReportActivity)
    : (CustomResponse<CommentSaveDataClass>) -> Unit {

    override fun invoke(map: CustomResponse<CommentSaveDataClass>) {
        activity.dismissLoadingDialog()

        activity.mUploadedImageUrlList.clear()
        val message = map.message
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort("发布成功")
        } else {
            if (ObjectUtils.isNotEmpty(map.data?.point)) {
                EventBusCircleEntity().also {
                    it.message = message!!
                    it.point = map.data?.point!!
                    EventBus.getDefault().post(it)
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
        activity.finish()
    }

}
