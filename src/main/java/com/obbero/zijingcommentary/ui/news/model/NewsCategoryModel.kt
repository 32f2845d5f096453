/*
 * Exposes the news category request as an RxJava Observable for a presenter to subscribe to. Each
 * call builds an ApiService through RetrofitClient.ApiManagerInstance and returns its call
 * unchanged.
 */
package com.obbero.zijingcommentary.ui.news.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.CategoryInfoModel
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class NewsCategoryModel : IModel {
    //获取新闻分类
    fun getNewsCategory(): Observable<BaseResponse<MutableList<CategoryInfoModel>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNewsCategory()
    }

    override fun onDestroy() {
    }
}
