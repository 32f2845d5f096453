/*
 * Forwards the celebrity focus call and a list call to the service. getCommentaryList here goes to
 * the service's getCelebrityList with the caller's map, not to getCommentaryList. No state is
 * kept.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class ExpertColumnModel : IModel {
    override fun onDestroy() {

    }

    fun userFocusCelebrity(celebrityId: Int, status: Int) = RetrofitClient.ApiManagerInstance.getService(ApiService::class.java)
            .userFocusCelebrity(celebrityId, status)

    fun getCommentaryList(map: MutableMap<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCelebrityList(map)

}
