/*
 * Finishes a publish request from its server response. It dismisses the loading dialog and clears
 * the uploaded image URLs. With an empty message it shows a success toast. With a message and
 * point data, it posts an EventBusCircleEntity to the event bus instead of showing a toast. The
 * activity finishes in every case.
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

internal class SaveResponseHandler(
    private val activity: PublishFriendCircleReportActivity
) : (CustomResponse<CommentSaveDataClass>) -> Unit {

    override fun invoke(it: CustomResponse<CommentSaveDataClass>) {
        activity.dismissLoadingDialog()
        activity.mUploadedImageUrlList.clear()

        val message = it.message
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort("发布成功")
        } else {

            // The double-bang operators rely on this check and on the non-empty message branch, so
            // both values are present here.
            if (ObjectUtils.isNotEmpty(it.data?.point)) {
                EventBus.getDefault().post(EventBusCircleEntity().apply {
                    this.message = message!!
                    this.point = it.data?.point!!
                })
            } else {
                ToastUtils.showShort(message)
            }
        }
        activity.finish()
    }
}
