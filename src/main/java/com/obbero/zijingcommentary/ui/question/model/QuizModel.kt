/*
 * Supplies the quiz screen's two requests, submitting a question and fetching the category list.
 * Each returns the ApiService Observable unscheduled, and QuizPresenter composes and subscribes to
 * it.
 */
package com.obbero.zijingcommentary.ui.question.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.question.QuestionCategoryBean
import com.obbero.zijingcommentary.mvp.IModel

import io.reactivex.Observable

class QuizModel : IModel {

    fun userQuiz(map: Map<String, Any>):Observable<BaseResponse<Any>>{
        // The map is sent as the caller built it; keys and values are not checked here.
        return  RetrofitClient.ApiManagerInstance.create(ApiService::class.java).userQuiz(map)
    }

    fun getPoliticsClass():Observable<BaseResponse<List<QuestionCategoryBean>>>{
        // Takes no arguments and returns the category list that the presenter passes to
        // mView.getCategory.
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getPoliticsClass()
    }

    override fun onDestroy() {
    }
}
