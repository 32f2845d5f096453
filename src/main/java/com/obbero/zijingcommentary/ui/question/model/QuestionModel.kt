/*
 * Supplies the politics list request for QuestionPresenter. It returns the ApiService Observable
 * without scheduling it, and it keeps no paging state of its own.
 */
package com.obbero.zijingcommentary.ui.question.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.question.QuestionBean
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class QuestionModel : IModel {
    //获取时政列表
    fun getPoliticsList(title: String, pid: Int, pageIndex: Int,
                        pageSize: Int): Observable<BaseResponse<List<QuestionBean>>> {

        // title and pid are passed through as filters. The presenter supplies mView.mTitle and
        // mView.type, and pageIndex counts up from 1.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getPoliticsList(title, pid, pageIndex,
                pageSize)
    }


    override fun onDestroy() {

    }
}
