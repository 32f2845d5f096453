/*
 * Forwards the celebrity focus call and a paged celebrity-info call to the service, looking it up
 * on each call. getCelebrityInfo passes its arguments by position, in the order celebrityId,
 * pageSize, pageNum.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class ExpertMagazineModel : IModel {
    override fun onDestroy() {

    }

    fun userFocusCelebrity(celebrityId: Int, status: Int) = RetrofitClient.ApiManagerInstance.getService(ApiService::class.java)
            .userFocusCelebrity(celebrityId, status)

    fun getCelebrityInfo(celebrityId: Int, pageSize: Int, pageNum: Int) =
            RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCelebrityInfo(celebrityId, pageSize, pageNum)

}
