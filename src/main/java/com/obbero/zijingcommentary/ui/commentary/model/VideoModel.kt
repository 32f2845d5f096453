/*
 * Forwards a commentary-list request to the service's getCommentaryList with the caller's map; the
 * model keeps no state and releases nothing.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class VideoModel : IModel {
    override fun onDestroy() {

    }

    fun getCommentaryList(map: MutableMap<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCommentaryList(map)

}
