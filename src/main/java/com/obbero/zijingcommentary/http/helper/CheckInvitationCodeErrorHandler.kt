/*
 * Error handler for the invitation-code check; invoking it does nothing.
 */
package com.obbero.zijingcommentary.http.helper

/**
 * 验证请求出错
 */
internal object CheckInvitationCodeErrorHandler : Function0<Unit> {

    override fun invoke() {
    }
}
