/*
 * Starts the cancel-follow request. Given a coroutine scope, it launches a new coroutine there
 * that runs CancelFollowCoroutine with the stored user id, context and callback.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 取消关注
 */
internal class CancelFollowLaunchBlock(
    private val userId: String,
    private val context: Context,
    private val callback: (() -> Unit)?
) : Function1<CoroutineScope, Unit> {

    override fun invoke(scope: CoroutineScope) {
        scope.launch(block = CancelFollowCoroutine(userId, context, callback))
    }
}
