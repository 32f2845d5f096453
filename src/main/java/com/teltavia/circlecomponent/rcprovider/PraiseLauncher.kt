/*
 * Starts the praise request with its parameter map, provider and position inside whatever
 * coroutine scope the caller passes in.
 */
package com.teltavia.circlecomponent.rcprovider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PraiseLauncher<T>(
    private val map: HashMap<String, Any>,
    private val provider: FriendCircleBaseRcProvider<T>,
    private val position: Int
) :
    (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        scope.launch {
            praiseRequest(map, provider, position)
        }
    }
}
