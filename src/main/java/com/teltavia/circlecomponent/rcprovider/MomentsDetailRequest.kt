/*
 * Loads one moments item by id and passes the result to MomentsDetailSuccessHandler for the same
 * provider and position, or to MomentsDetailFailureHandler, which ignores errors.
 */
package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.circlecomponent.FriendCircleConstans

suspend fun <T> momentsDetailRequest(id: String, provider: FriendCircleBaseRcProvider<T>, position: Int) {
    FriendCircleConstans.FCRequest.getFriendCircleNewsDetail(id).onSuccessSimple(operation = MomentsDetailSuccessHandler(provider, position)).onError(operation = MomentsDetailFailureHandler).onFinal()
}
