/*
 * Loads the current user's profile through ApiService.getUserInfo, with an ApiService created per
 * call. It returns the Observable without scheduling or subscribing.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.model.mine.UserBean
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class MineModel : IModel {


    fun getUserInfo(): Observable<BaseResponse<UserBean>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).getUserInfo()
    }

    override fun onDestroy() {
    }
}
