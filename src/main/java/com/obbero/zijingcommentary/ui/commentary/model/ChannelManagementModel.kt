/*
 * Forwards the two commentary-category requests to the service from
 * RetrofitClient.ApiManagerInstance, looking the service up again on each call; the model keeps no
 * state, and onDestroy has nothing to release.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class ChannelManagementModel : IModel {
    override fun onDestroy() {

    }

    fun getCommentaryCategory() =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCommentaryCategory()

    fun editCommentaryCategory(categoriesId: String) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).editCommentaryCategory(categoriesId)

}
