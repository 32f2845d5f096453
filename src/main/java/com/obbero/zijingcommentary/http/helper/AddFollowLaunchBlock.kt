/*
 * Starts the follow request. Given a coroutine scope, it launches a new coroutine there that runs
 * AddFollowCoroutine with the stored user id, context and callback.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 关注
 */
internal class AddFollowLaunchBlock(
    private val userId: String,
    private val context: Context,
    private val callback: (() -> Unit)?
) : Function1<CoroutineScope, Unit> {

    override fun invoke(scope: CoroutineScope) {
        scope.launch(block = AddFollowCoroutine(userId, context, callback))
    }
}
