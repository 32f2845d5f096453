/*
 * Sends a praise request built from the given map, passes a non-null success body to
 * PraiseSuccessHandler, and passes any error to PraiseFailureHandler; both handlers are bound to
 * the same activity.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.dyvideobusiness.request.Request

suspend fun doPraiseRequest(map: HashMap<String, Any>, activity: TikTokDetailActivity) {
    XHLNet.create(Request::class.java).doPraise(map)
        .onSuccessSimple { it?.let(PraiseSuccessHandler(activity)) }
        .onErrorFull { code, msg, t -> PraiseFailureHandler(activity).invoke(code, msg, t) }
        .onFinal()
}
