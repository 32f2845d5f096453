/*
 * Requests video detail for an id from the activity's current item and the config id. A non-null
 * result goes to RequestVideoSuccessHandler, and the onError path goes to
 * RequestVideoErrorHandler.
 */
package com.teltavia.dyvideobusiness.activity

import com.teltavia.basecomponent.config.AppGlobalConfig
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.dyvideobusiness.request.Request

suspend fun requestVideoDetail(id: String, activity: TikTokDetailActivity, config: AppGlobalConfig?) {
    // Null item fields and a null config become empty strings, but hlxUrl is passed as is and may
    // be null.
    XHLNet.create(Request::class.java).getVideoDetail(
        id,
        activity.mExtraNewItemInfo?.hlxUrl,
        config?.id ?: "",
        activity.mExtraNewItemInfo?.jsonUrl ?: "",
        activity.mExtraNewItemInfo?.infoClassifyId ?: "",
        "1"
    )
        .onSuccessSimple { it?.let(RequestVideoSuccessHandler(activity)) }
        .onError(operation = RequestVideoErrorHandler(activity))
        .onFinal()
}
