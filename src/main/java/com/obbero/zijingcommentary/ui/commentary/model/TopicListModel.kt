/*
 * Forwards a topic-list request to the service's getTopicList, passing the caller's map unchanged,
 * so any paging keys must come from the caller.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class TopicListModel : IModel {
    override fun onDestroy() {

    }

    fun getTopicList(map: MutableMap<String, Any>) =
            RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getTopicList(map)

}
