/*
 * Handles a user-detail response. On code 200 the account data goes to the optional callback; any
 * other code shows the response message as a toast.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.entity.BauhiniaAccountEntity
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse

/**
 * 用户详情响应处理器
 */
internal class UserDetailResponseHandler(
    private val context: Context,
    private val callback: ((BauhiniaAccountEntity) -> Unit)?
) : (CustomResponse<BauhiniaAccountEntity>) -> Unit {
    override fun invoke(result: CustomResponse<BauhiniaAccountEntity>) {
        if (result.code == 200) {
            val data = result.data
            // A 200 response with null data, or with no callback, is ignored without any message.
            if (data != null) {
                callback?.invoke(data)
            }
        } else {
            context.toast(result.message.alternative(""))
        }
    }
}
