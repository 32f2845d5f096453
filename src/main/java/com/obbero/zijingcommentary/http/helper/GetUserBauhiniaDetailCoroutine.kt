/*
 * Requests the user's bauhinia account detail, then chains a success handler, an error handler and
 * a final handler onto the request. The context and callback go to the success handler, and
 * isShowLoading goes to the final handler.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess

/**
 * 获取用户的紫荆花详情
 * @param context Context
 * @param callback 回调函数，返回用户的紫荆花详情信息
 */
internal suspend fun BauhiniaHelper.getUserBauhiniaDetailCoroutine(
    context: Context,
    callback: ((BauhiniaAccountEntity) -> Unit)?,
    isShowLoading: Boolean,
) {
    // The handlers are chained in the order success, error, then final, each on the result of the
    // previous call.
    bauhiniaRequest
        .getUserBauhiniaDetail()
        .onSuccess(
            resultCode,
            UserDetailResponseHandler(context, callback),
        )
        .onError(true, UserDetailErrorAction)
        .onFinal(UserDetailFinalAction(isShowLoading))
}
