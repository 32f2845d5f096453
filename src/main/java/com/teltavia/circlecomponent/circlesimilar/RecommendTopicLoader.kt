/*
 * Requests topic data with the given map, hands the unwrapped DataInfo to RecommendTopicSuccess
 * and sends errors to a no-op handler; unlike the other loaders, it calls onFinal without a
 * handler.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

class RecommendTopicLoader(private val map: HashMap<String, Any>, private val fragment: CircleSimilarFragment){
    suspend fun load(){
        FriendCircleConstans.FCRequest.getTopicData(map).onSuccessSimple(operation = RecommendTopicSuccess(fragment)
        ).onError(operation = RecommendTopicFailure
        ).onFinal()
    }
}
