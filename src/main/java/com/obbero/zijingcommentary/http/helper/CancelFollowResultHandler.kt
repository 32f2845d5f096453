/*
 * Turns the cancel-follow response into feedback for the user. Code 200 toasts the cancel-success
 * string and then runs the optional callback. Any other code toasts the server message, and shows
 * nothing if that message is null or empty.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.R
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse

/**
 * 取消关注操作返回结果
 */
internal class CancelFollowResultHandler(private val context: Context, private val callback: (() -> Unit)?) :
    Function1<CustomResponse<Any>, Unit> {

    override fun invoke(it: CustomResponse<Any>) {
        if (it.code == 200) {
            context.toast(context.getString(R.string.follow_cancel_success))
            callback?.invoke()
        } else {
            if (!it.message.isNullOrEmpty()) {
                context.toast(it.message.alternative(""))
            }
        }
    }
}
