/*
 * Supplies the two list-screen requests, carousel banners and one page of news, as unsubscribed
 * Observables. NewsPresenter zips both for the first load and calls getNews alone for later pages,
 * so page and size are parameters here rather than stored state.
 */
package com.obbero.zijingcommentary.ui.news.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.commentray.BannerBean
import com.obbero.zijingcommentary.model.news.NewsBean
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class NewsModel : IModel {

    //获取滚屏新闻
    fun getNewsCarousel(): Observable<BaseResponse<MutableList<BannerBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNewsCarousel()
    }

    //获取新闻
    fun getNews(page: Int,pageSize: Int): Observable<BaseResponse<MutableList<NewsBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNews(page, pageSize)
    }

    override fun onDestroy() {
    }
}
