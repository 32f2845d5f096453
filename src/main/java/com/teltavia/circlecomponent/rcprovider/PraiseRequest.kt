/*
 * Sends the praise call with the given parameters. The full response goes to PraiseSuccessHandler,
 * and errors go to PraiseFailureHandler, which ignores them.
 */
package com.teltavia.circlecomponent.rcprovider

import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.circlecomponent.FriendCircleConstans

suspend fun <T> praiseRequest(
    map: HashMap<String, Any>,
    provider: FriendCircleBaseRcProvider<T>,
    position: Int
) {
    FriendCircleConstans.FCRequest.doPraise(map).onSuccess(operation = PraiseSuccessHandler(provider, position, map)).onError(operation = PraiseFailureHandler).onFinal()
}
