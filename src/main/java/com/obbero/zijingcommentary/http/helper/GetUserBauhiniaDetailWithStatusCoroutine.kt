/*
 * Requests the user's bauhinia account detail and reports it through a two-argument callback. The
 * flag tells a found account (true) apart from code 6000 (null, false). For any other code, the
 * server message is shown as a toast. The final handler dismisses the shared LoadingDialog only
 * when isShowLoading is true.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog

/**
 * 获取用户的紫荆花详情
 * @param context Context
 * @param callback 回调函数，返回用户的紫荆花详情信息
 */
internal suspend fun BauhiniaHelper.getUserBauhiniaDetailWithStatusCoroutine(
    context: Context,
    callback: ((response: BauhiniaAccountEntity?, status: Boolean) -> Unit)?,
    isShowLoading: Boolean,
) {
    bauhiniaRequest
        .getUserBauhiniaDetail()
        .onSuccess(
            resultCode,
            { it ->
                when (it.code) {
                    // A 200 response with null data never invokes the callback, so the caller
                    // receives no result at all.
                    200 -> {
                        if (it.data != null) {
                            callback?.invoke(it.data, true)
                        }
                    }

                    // No toast is shown for code 6000; only the callback hears about it.
                    6000 -> {
                        callback?.invoke(null, false)
                    }

                    else -> {
                        val errorMessage = it.message.alternative("")
                        context.toast(errorMessage)
                    }
                }
            },
        )
        .onError(true, { })
        .onFinal({
            if (isShowLoading) {
                LoadingDialog.get().disMiss()
            }
        })
}
