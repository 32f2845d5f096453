/*
 * Feedback requests: one method loads the selectable feedback types and the other submits a
 * report. Each builds an ApiService per call and returns the Observable unchanged.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class FeedbackModel : IModel {


    /**
     * The types come back as PreferencesBean items, which the presenter gives to the view as its
     * choices.
     */
    fun getFeedbackType(): Observable<BaseResponse<List<PreferencesBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getFeedbackType()
    }

    /**
     * No checks are made here. FeedbackPresenter rejects an empty type or problem before calling,
     * but contactWay may be empty.
     */
    fun feedback(feedbackType: String, problem: String, contactWay: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).feedback(feedbackType, problem, contactWay)
    }


    override fun onDestroy() {
    }


}
