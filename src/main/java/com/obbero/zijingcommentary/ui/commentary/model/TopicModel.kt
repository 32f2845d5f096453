/*
 * getTopicList here calls the service's getCommentaryList, not getTopicList, passing the caller's
 * map; the model keeps no state.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class TopicModel : IModel {
    override fun onDestroy() {

    }

    fun getTopicList(map: MutableMap<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCommentaryList(map)
}
