/*
 * Handles an article-deletion response: code 200 runs the optional callback, and any other code
 * toasts the server message through the given context.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse

internal class DeleteBauhiniaArticleSuccess(private val callback: (()-> Unit)?,
                                              private val context: Context,
) : (CustomResponse<Any>) -> Unit {
    override fun invoke(it: CustomResponse<Any>) {
        // A null callback makes a successful deletion silent.
        if (it.code== 200){
            callback?.invoke()
        }else{
            context.toast(it.message.alternative(""))

        }
    }

}
