/*
 * Sends the current user's invitation code to the server and hands the response to
 * CheckInvitationCodeSuccess, while the error and final steps do nothing.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import com.obbero.zijingcommentary.http.bauhiniaRequest
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil

internal suspend fun checkInvitationCodeRequest(code: String,
                                       helper: BauhiniaHelper,
                                       callback : (()-> Unit)?,
                                       context: Context,){
    // The user id is read at call time, and helper.resultCode goes to onSuccess alongside the
    // handler.
    bauhiniaRequest.checkInvitationCode(userId = XHLUserUtil.getUserId(), code = code)
        .onSuccess(helper.resultCode,
        CheckInvitationCodeSuccess(callback,context)).onError {
        }.onFinal {
        }
}
