/*
 * Error handler for the cancel-follow request; invoking it does nothing.
 */
package com.obbero.zijingcommentary.http.helper

/**
 * 取消关注时发错误
 */
internal object CancelFollowErrorHandler : Function0<Unit> {

    override fun invoke() {
    }
}
