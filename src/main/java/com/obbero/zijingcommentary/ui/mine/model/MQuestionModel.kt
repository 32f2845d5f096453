/*
 * My-questions requests: a paged list and a batch operation, each using a fresh ApiService from
 * RetrofitClient.ApiManagerInstance and returning the Observable unchanged.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.MQuestionBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class MQuestionModel : IModel {


    fun getMyQuestion(pageNum: String, pageSize: String): Observable<BaseResponse<List<MQuestionBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getMyQuestion(pageNum, pageSize)
    }


    /**
     * Same endpoint as HistroyRecordModel.batchCompile, but with 0 fixed as the second argument.
     */
    fun batchCompile(ids: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).batchCompile(ids, 0)
    }

    override fun onDestroy() {
    }
}
