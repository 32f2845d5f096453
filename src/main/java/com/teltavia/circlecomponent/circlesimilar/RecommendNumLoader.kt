/*
 * Fetches the user's follows with the given map and passes the response to RecommendNumSuccess and
 * errors to a no-op handler. RecommendNumRefreshDone is registered as the final handler, which
 * stops refresh and load-more.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans

class RecommendNumLoader(private val map: Map<String, Any>, private val fragment: CircleSimilarFragment){
    suspend fun load(){
        FriendCircleConstans.FCRequest.getMyFollows(map).onSuccess(arrayListOf(-1, 999992), RecommendNumSuccess(fragment)
            ).onError(false, operation = RecommendNumFailure
            ).onFinal(RecommendNumRefreshDone(fragment))
    }
}
