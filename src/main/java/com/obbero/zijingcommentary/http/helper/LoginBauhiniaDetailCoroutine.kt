/*
 * Requests the user's bauhinia account detail for the login flow. The callback receives the
 * account on code 200 and null on every other code. The error handler gets false instead of true,
 * and the final handler does nothing.
 */
package com.obbero.zijingcommentary.http.helper

import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess

/**
 * 获取用户的紫荆花详情
 * @param callback 回调函数，返回用户的紫荆花详情信息
 */
internal suspend fun BauhiniaHelper.loginBauhiniaDetailCoroutine(
    callback: ((response: BauhiniaAccountEntity?) -> Unit)?,
) {
    bauhiniaRequest
        .getUserBauhiniaDetail()
        .onSuccess(
            resultCode,
            { it ->
                if (it.code == 200) {
                    // A 200 response without data calls nothing, unlike a non-200 code, which
                    // yields null.
                    if (it.data != null) {
                        callback?.invoke(it.data)
                    }
                } else {
                    callback?.invoke(null)
                }
            },
        )
        .onError(false, { })
        .onFinal({})
}
