/*
 * Gives CommentaryContentPresenter its three requests: a list call and a carousel call, both built
 * from the caller's parameter map, and the celebrity focus call. Each method looks the service up
 * again and returns its result unchanged, and no state is kept.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class CommentrayContentModel : IModel {
    override fun onDestroy() {

    }

    fun getCommentaryList(map: MutableMap<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCommentaryList(map)

    fun getCommentaryCarousel(map: MutableMap<String, Any>) =
        RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getCommentaryCarousel(map)

    fun userFocusCelebrity(celebrityId: Int, status: Int) = RetrofitClient.ApiManagerInstance.getService(ApiService::class.java)
            .userFocusCelebrity(celebrityId, status)

}
