/*
 * Packages an invitation-code check as a function of a coroutine scope, so the caller picks the
 * scope that runs the request.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CheckInvitationCodeLaunch(private val code: String,
                                          private val helper: BauhiniaHelper,
                                          private val callback : (()-> Unit)?,
                                          private val context: Context,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Returns at once; the request runs in a child coroutine of that scope.
        scope.launch {
            checkInvitationCodeRequest(code, helper,callback,context)
        }
    }


}
