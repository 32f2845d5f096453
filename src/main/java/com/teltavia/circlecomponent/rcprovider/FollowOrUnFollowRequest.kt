/*
 * Sends the follow call for one user and routes the reply: success goes to a FollowStatusUpdater
 * built from the same arguments, and errors go to EmptyFollowCallback.
 */
package com.teltavia.circlecomponent.rcprovider

import android.widget.ImageView
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

suspend fun <T> followOrUnFollowRequest(
    userId: String,
    type: String,
    subscribeImg: ImageView?,
    provider: FriendCircleBaseRcProvider<T>,
    position: Int
) {
    // onFinal is called last, after both handlers are attached.
    FriendCircleConstans.FCRequest.doFollow(userId, type)
        .onSuccessSimple(operation = FollowStatusUpdater(type, subscribeImg, provider, position, userId))
        .onError(operation = EmptyFollowCallback)
        .onFinal()
}
