/*
 * Keeps an id, provider and position, and starts the detail request for that moments item in
 * whatever scope the caller passes.
 */
package com.teltavia.circlecomponent.rcprovider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MomentsDetailLauncher<T>(
    private val id: String,
    private val provider: FriendCircleBaseRcProvider<T>,
    private val position: Int
) :
    (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            momentsDetailRequest(id, provider, position)
        }
    }
}
