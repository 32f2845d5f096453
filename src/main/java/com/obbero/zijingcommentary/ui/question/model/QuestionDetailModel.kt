/*
 * Wraps the detail screen's network calls. Each method builds an ApiService from
 * RetrofitClient.ApiManagerInstance and returns that call's Observable of BaseResponse as is.
 * Threading and subscription are left to the caller: QuestionDetailPresenter composes
 * RxSchedulers.ioToMain and subscribes. No state is kept between calls, so they can be made in any
 * order.
 */
package com.obbero.zijingcommentary.ui.question.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.question.PoliticsCommentBean
import com.obbero.zijingcommentary.model.question.QuestionDetailBean
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class QuestionDetailModel : IModel {

    /**
     * 获取时政详情
     */
    fun getPoliticsInfo(politicsId: Int): Observable<BaseResponse<QuestionDetailBean>> {
        // Retrofit's create builds the service proxy again on every call here; nothing is cached
        // on this model.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getPoliticsInfo(politicsId)
    }

    /**
     * 时政收藏
     */
    fun userPoliticsCollect(politicsId: Int, status: Int): Observable<BaseResponse<Any>> {
        // status is passed through unchanged; its values are defined by the server, not checked
        // here.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userPoliticsCollect(politicsId, status)
    }

    /**
     * 时政评论点赞
     */
    fun userPoliticsCommentLike(commentId: Int, status: Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userPoliticsCommentLike(commentId, status)
    }

    /**
     * 时政点赞
     */
    fun userPoliticsLike(politicsId: Int, status: Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userPoliticsLike(politicsId, status)
    }

    /**
     * 获取评论列表
     */
    fun getPoliticsCommentList(politicsId: Int, pageIndex: Int,
                               pageSize: Int): Observable<BaseResponse<List<PoliticsCommentBean>>> {
        // pageIndex and pageSize go straight to the server; QuestionDetailPresenter starts
        // pageIndex at 1.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .getPoliticsCommentList(politicsId,
                        pageIndex, pageSize)
    }

    /**
     * 时政评论
     */
    fun commentPolitics(politicsId: Int, comment: String): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).commentPolitics(politicsId, comment)
    }

    /**
     * No fields are held, so there is nothing to release.
     */
    override fun onDestroy() {

    }
}
