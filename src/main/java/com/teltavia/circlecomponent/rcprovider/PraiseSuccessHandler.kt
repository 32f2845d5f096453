/*
 * Handles a praise reply. On success it shows a points prompt, the server message or a default
 * toast, then calls getMomentsDetail with the position and the map's id; otherwise it shows a
 * failure toast.
 */
package com.teltavia.circlecomponent.rcprovider

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.circlecomponent.bean.CommentSaveDataClass

class PraiseSuccessHandler<T>(
    private val provider: FriendCircleBaseRcProvider<T>,
    private val position: Int,
    private val map: HashMap<String, Any>
) :
    (CustomResponse<CommentSaveDataClass>) -> Unit {
    override fun invoke(it: CustomResponse<CommentSaveDataClass>) {
        val bean = it.data
        // Null data, or an isSuccess of false or null, falls through to the failure toast.
        if (bean?.isSuccess == true) {
            // A non-empty point comes first, then a non-empty message, else the fixed success
            // text.
            if (!TextUtils.isEmpty((it.data as CommentSaveDataClass).point)) {
                //积分提示
                XHLUserUtil.showIntegralAcquiredPrompt("点赞成功", (it.data as CommentSaveDataClass).point ?: "")
            } else if (!TextUtils.isEmpty(it.message)) {
                ToastUtils.showLong(it.message)
            } else {
                ToastUtils.showLong("点赞成功")
            }
            //客户端再请求一次详情
            provider.getMomentsDetail(position, map["id"].toString())
        } else {
            ToastUtils.showLong("点赞失败")
        }
    }
}
