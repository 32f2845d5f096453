/*
 * Forwards three calls to the service: a paged comment fetch for an editorial, posting a comment
 * on a news item, and a comment like that carries a status flag. getEditorialComment passes
 * pageNum before pageSize, the reverse of getCelebrityInfo's order.
 */
package com.obbero.zijingcommentary.ui.commentary.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.mvp.IModel

class VideoDetailModel : IModel {

    fun getEditorialComment(editorialId: String,pageNum: Int,pageSize: Int)=
            RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).getEditorialComment(editorialId,pageNum,pageSize)

    fun commentNews(newsId: String,comment: String)=
            RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).commentNews(newsId,comment)

    fun editorialCommentLike(editorialCommentId: String,status: Int)=
            RetrofitClient.ApiManagerInstance.getService(ApiService::class.java).editorialCommentLike(editorialCommentId,status)

    override fun onDestroy() {

    }


}
