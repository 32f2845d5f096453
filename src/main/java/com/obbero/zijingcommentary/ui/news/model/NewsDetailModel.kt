/*
 * Wraps the detail-page requests for both news items and editorials as RxJava Observables, one
 * method per ApiService call, with arguments passed through unchanged. Most methods come in pairs,
 * one for news and one for editorials, covering the body, paged comments, posting a comment,
 * collecting, liking and liking a comment. NewsDetailPresenter picks one of each pair from the
 * view's type. Nothing is subscribed here, so no request starts until the caller subscribes.
 */
package com.obbero.zijingcommentary.ui.news.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.news.NewsCommentBean
import com.obbero.zijingcommentary.model.news.NewsDetailBean
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class NewsDetailModel : IModel {

    //获取新闻值
    fun getNewsInfo(newsId:String): Observable<BaseResponse<NewsDetailBean>> {
        // Each method calls create again rather than keeping a service instance, so the class
        // holds no fields and onDestroy has nothing to release.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNewsInfo(newsId)
    }

    //新闻评论
    fun commentNews(newsId:String,comment:String): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).commentNews(newsId,comment)
    }

    //新闻收藏
    fun newsCollect(newsId:String,collectStatus:Int): Observable<BaseResponse<Any>> {
        // collectStatus, and likeStatus below, are plain Int flags forwarded as given, with no
        // range check here.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).newsCollect(newsId,collectStatus)
    }

    //新闻评论点赞
    fun newsCommentLike(newsCommentId:String,likeStatus:Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).newsCommentLike(newsCommentId,likeStatus)
    }

    //新闻点赞
    fun newsLike(newsId: String, likeStatus: Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).newsLike(newsId,likeStatus)
    }

    //获取新闻评论
    fun getNewsComment(newsId:String,page:Int,pagSize:Int): Observable<BaseResponse<MutableList<NewsCommentBean>>> {
        // page and pagSize go straight into the request. The presenter passes its own pageIndex,
        // which it resets to 1, so pages here count from 1.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNewsComment(newsId,page,pagSize)
    }

    //获取社论值
    fun getEditorialInfo(editorialId:String): Observable<BaseResponse<NewsDetailBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getEditorialInfo(editorialId)
    }

    //获取社论评论
    fun getEditorialComment(editorialId:String,page:Int,pagSize:Int): Observable<BaseResponse<MutableList<NewsCommentBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getEditorialComment(editorialId, page, pagSize)
    }

    //社论评论
    fun commentEditorial(editorialId:String,comment:String): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).commentEditorial(editorialId,comment)
    }

    //社论收藏
    fun editorialCollect(editorialId:String,collectStatus:Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).editorialCollect(editorialId,collectStatus)
    }

    //社论点赞
    fun editorialLike(editorialId:String,likeStatus:Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).editorialLike(editorialId,likeStatus)
    }

    //社论评论点赞
    fun editorialCommentLike(editorialCommentId:String,likeStatus:Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).editorialCommentLike(editorialCommentId,likeStatus)
    }

    //用户关注名人
    fun userFocusCelebrity(celebrityId:Int,focus:Int): Observable<BaseResponse<Any>> {
        // Unlike the rest, this takes an Int id and has no editorial twin, so the presenter uses
        // it for both item types.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userFocusCelebrity(celebrityId,focus)
    }

    override fun onDestroy() {
    }
}
