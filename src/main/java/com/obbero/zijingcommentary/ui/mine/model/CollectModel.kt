/*
 * Network access for collected items. Both methods fetch an ApiService from
 * RetrofitClient.ApiManagerInstance on each call and hand back the Observable for the presenter to
 * schedule and subscribe.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.CollectBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class CollectModel : IModel {


    /**
     * type selects which kind of collection is listed. The presenter reads it from the view and
     * passes it as a string.
     */
    fun getCollect(type: String, pageNum: String, pageSize: String): Observable<BaseResponse<List<CollectBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getCollect(type, pageNum, pageSize)
    }

    /**
     * ids is a single string, so several items must already be joined into it by the caller.
     */
    fun deleteMyCollect(ids: String, collectType: Int): Observable<BaseResponse<Any>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).deleteMyCollect(ids, collectType)
    }

    override fun onDestroy() {
    }
}
