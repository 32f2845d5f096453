/*
 * History-record requests. Each call obtains an ApiService from RetrofitClient.ApiManagerInstance
 * and returns its Observable for the presenter to subscribe to.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.HistoryRecordBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class HistroyRecordModel : IModel {


    fun getHistoryRecord(pageNum: String, pageSize: String): Observable<BaseResponse<List<HistoryRecordBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getHistoryRecord(pageNum, pageSize)
    }

    /**
     * Always sends 1 as the second argument, where MQuestionModel.batchCompile sends 0 to the same
     * endpoint. ids is one string, so several ids must be joined beforehand.
     */
    fun batchCompile(ids: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).batchCompile(ids, 1)
    }

    override fun onDestroy() {
    }


}
