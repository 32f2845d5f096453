/*
 * Requests hot forum posts with the given parameter map and passes the outcome to success, error
 * and final handlers; the final handler ends the fragment's refresh and load-more.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans

class PostDateLoader(private val map: HashMap<String, Any>, private val fragment: CircleSimilarFragment){
    suspend fun load(){
        FriendCircleConstans.FCRequest.getHotForum(map).onSuccess(operation = PostDataSuccess(fragment)
        ).onError(operation = PostDataError
        ).onFinal(PostDateRefreshDone(fragment)
        )
    }
}
