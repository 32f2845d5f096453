/*
 * Fetches the followed users' moments with the request parameters in map, then passes the success
 * result to UserAttentionSuccess and, in the final step, notifies UserAttentionRefreshDone, both
 * bound to the fragment.
 */
package com.teltavia.circlecomponent.circlesimilar

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

internal class UserAttentionLoader(
    private val map: HashMap<String, Any>,
    private val fragment: CircleSimilarFragment
) {

    suspend fun load() {
        FriendCircleConstans.FCRequest.getMyFollowMoments(map).onSuccessSimple(
            arrayListOf(-1, 999992),
            UserAttentionSuccess(fragment)
        ).onError(false).onFinal(UserAttentionRefreshDone(fragment))
    }
}
