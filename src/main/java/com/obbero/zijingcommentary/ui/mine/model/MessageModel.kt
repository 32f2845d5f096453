/*
 * Notification requests: getNotification forwards type, page number and page size, all strings, to
 * ApiService and returns the Observable for a presenter to subscribe to.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.MessageBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class MessageModel : IModel {


    /**
     * type picks the notification category. Paging values must already be converted to strings by
     * the caller.
     */
    fun getNotification(type: String, pageNum: String, pageSize: String): Observable<BaseResponse<List<MessageBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getNotification(type, pageNum, pageSize)
    }

    override fun onDestroy() {
    }
}
