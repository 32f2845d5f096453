/*
 * Sends a delete request for one news item through the network layer, then routes the outcome.
 * Success shows a toast and removes the adapter row at position, and an error shows a failure
 * toast.
 */
package com.teltavia.newscomponent.rc.provider

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.newscomponent.request.NewsRequest

internal suspend fun NewsBaseProvider<*>.deleteNewsRequest(
    item: NewsEntity,
    position: Int
) {
    XHLNet.create(NewsRequest::class.java).deleteJlpMediaNews(
        paramMap(
            "appId" to Configs.appId,
            "infoClassifyId" to item.id.orEmpty()
        )
    ).onSuccess(operation = DeleteNewsSuccessAction(this, position))
        .onError(operation = DeleteNewsFailureAction(this))
        .onFinal()
}
