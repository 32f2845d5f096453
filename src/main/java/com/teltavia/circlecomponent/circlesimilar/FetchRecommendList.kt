/*
 * Sends the getRecommendFollow request with the given map; RecommendListSuccess loads the result
 * into the fragment's attention adapter, RecommendListError does nothing, and RecommendListFinal
 * ends the refresh and load-more state.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

internal suspend fun CircleSimilarFragment.fetchRecommendList(map: HashMap<String, Any>, fragment: CircleSimilarFragment) {
    FriendCircleConstans.FCRequest.getRecommendFollow(map)
        .onSuccessSimple(
            operation = RecommendListSuccess(fragment)
        )
        .onError(operation = RecommendListError)
        .onFinal(RecommendListFinal(fragment))
}
