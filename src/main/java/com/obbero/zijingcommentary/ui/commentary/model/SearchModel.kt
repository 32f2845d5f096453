/*
 * Forwards a search to the service, with parameters taken wholly from the caller's read-only map;
 * the model holds no state.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class SearchModel : IModel {
    override fun onDestroy() {

    }

    fun searchCommentary(map: Map<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).searchCommentary(map)

}
