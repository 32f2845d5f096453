/*
 * Starts the provider's delete request for one news item and list position inside the given
 * coroutine scope.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.entity.http.NewsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteNewsLaunchAction(
    private val item: NewsEntity,
    private val provider: NewsBaseProvider<*>,
    private val position: Int
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Returns at once, and the request runs later in the scope.
        scope.launch {
            provider.deleteNewsRequest(item, position)
        }
    }
}
