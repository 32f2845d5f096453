/*
 * Handles the response to the invitation-code check. Code 200 runs the optional callback and shows
 * no toast. Any other code always shows a toast made from the message via alternative(" "), since,
 * unlike the follow handlers, there is no empty-message check.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse

/**
 * 验证邀请码返回结果
 */
internal class CheckInvitationCodeResponseHandler(
    private val callback: (() -> Unit)?,
    private val context: Context
) : Function1<CustomResponse<Any>, Unit> {

    override fun invoke(message: CustomResponse<Any>) {
        if (message.code == 200) {
            callback?.invoke()
        } else {
            context.toast(message.message.alternative(" "))
        }
    }
}
