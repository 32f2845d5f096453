/*
 * Error handler for the follow request; invoking it does nothing.
 */
package com.obbero.zijingcommentary.http.helper

/**
 * 关注时发生错误
 */
internal object AddFollowErrorHandler : Function0<Unit> {

    override fun invoke() {
    }
}
