/*
 * Network access for the preferences step: one call fetches the list of PreferencesBean entries
 * and the other sends profile fields. Both return the ApiService Observable unsubscribed, leaving
 * scheduling and subscription to PreferencesPresenter.
 */
package com.obbero.zijingcommentary.ui.login.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.login.PreferencesBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class PreferencesModel : IModel {
    fun getUserLikeList(): Observable<BaseResponse<List<PreferencesBean>>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .userLikeList
    }

    /**
     * The six strings are forwarded in the same order to ApiService.updateUserInfo, and no field
     * is checked or defaulted here.
     */
    fun updateUserInfo(name: String, sex: String, headImg: String, wechatUid: String, userLike: String, facebookUid: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java)
                .updateUserInfo(name, sex, headImg, wechatUid, userLike, facebookUid)
    }

    override fun onDestroy() {

    }

}
