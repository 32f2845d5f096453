/*
 * Password change: forwards the current password, the new password twice and a type string to
 * ApiService.updateUserPass. It returns the Observable without checking that the two new values
 * match.
 */
package com.obbero.zijingcommentary.ui.mine.model

import com.obbero.zijingcommentary.http.ApiService
import com.obbero.zijingcommentary.http.RetrofitClient
import com.obbero.zijingcommentary.bean.BaseResponse
import com.obbero.zijingcommentary.mvp.IModel
import io.reactivex.Observable

class UpdatePswModel : IModel {


    fun updateUserPass(pass: String, newPass: String, newPassword: String, type: String): Observable<BaseResponse<Any?>> {
        return RetrofitClient.ApiManagerInstance.create(ApiService::class.java).updateUserPass(pass, newPass, newPassword, type)
    }

    override fun onDestroy() {
    }
}
