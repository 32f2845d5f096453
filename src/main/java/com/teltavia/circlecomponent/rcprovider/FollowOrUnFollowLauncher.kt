/*
 * Wraps a follow or unfollow request as a function of a CoroutineScope, so the caller picks the
 * scope and this object only starts the request inside it.
 */
package com.teltavia.circlecomponent.rcprovider

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FollowOrUnFollowLauncher<T>(
    private val userId: String,
    private val type: String,
    private val subscribeImg: ImageView?,
    private val provider: FriendCircleBaseRcProvider<T>,
    private val position: Int
) :
    (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            followOrUnFollowRequest(userId, type, subscribeImg, provider, position)
        }
    }
}
