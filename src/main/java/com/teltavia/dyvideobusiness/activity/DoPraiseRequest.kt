package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.http.getXHLNet
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.dyvideobusiness.request.Request

/**
 * Posts the praise request with the given parameters. Success refreshes praise state and errors go
 * to the activity's failure callback.
 */
suspend fun doPraiseRequest(map: HashMap<String, Any>, activity: TikTokDetailActivity) {
    getXHLNet().create(Request::class.java).doPraise(map)
        .onSuccessSimple { PraiseSuccessHandler(activity).invoke(it) }
        .onErrorFull { code, msg, t -> PraiseFailureHandler(activity).invoke(code, msg, t) }
        .onFinal()
}
