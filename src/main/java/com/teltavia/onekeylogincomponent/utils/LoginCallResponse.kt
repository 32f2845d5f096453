/*
 * Turns a JSON login reply into the stored user record, marks the user as logged in, shows a
 * success message and posts a token refresh event, in that order.
 */
package com.teltavia.onekeylogincomponent.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.ui.data.LoginResponse
import com.teltavia.onekeylogincomponent.ui.data.RefreshTokenSessionId
import org.greenrobot.eventbus.EventBus

object LoginCallResponse {
    fun loginResponse(str: String) {
        val loginResponse: LoginResponse = Gson().fromJson(str, LoginResponse::class.java)
        // The id is fixed at 1L for every login, and each missing text field from the reply is
        // stored as an empty string instead of null.
        XHLDb.user().unique {
            id = 1L
            token = loginResponse.token ?: ""
            nickname = loginResponse.nickName ?: ""
            avatar = loginResponse.imgUrl ?: ""
            telephone = loginResponse.phone ?: ""
            userId = loginResponse.userId ?: ""
            gender = Gender.fromInt(loginResponse.gender)
            email = loginResponse.email ?: ""
            // Only a loginType of exactly 1 sets register; any other value, including a missing
            // one, gives false.
            register = loginResponse.loginType == 1
            hasPwd = loginResponse.hasPwd
        }

        XHLUserUtil.loginSucceed()

        // A non-empty point value shows the reward prompt in place of the plain success toast, so
        // only one message appears.
        if (!TextUtils.isEmpty(loginResponse.point)) {
            XHLUserUtil.showIntegralAcquiredPrompt("首次登录成功", loginResponse.point)
        } else {
            ToastUtils.showShort("登录成功")
        }

        // This is posted only after the user record is written and loginSucceed has run.
        EventBus.getDefault().post(RefreshTokenSessionId(true))
    }
}
