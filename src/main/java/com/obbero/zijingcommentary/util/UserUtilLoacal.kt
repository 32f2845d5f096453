/*
 * Holds the in-memory logged-in user and gates actions on login state. The cached entity starts
 * from XHLUserUtil. updateUserInfo overwrites it field by field from login-response JSON, and
 * clearUserInfo blanks it after XHLUserUtil clears its own copy.
 */
package com.obbero.zijingcommentary.util

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.obbero.zijingcommentary.ui.account.activity.LoginActivity
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.onekeylogincomponent.ui.data.LoginResponse
import com.teltavia.onekeylogincomponent.utils.LoginCallResponse

class UserUtilLoacal{
    companion object{
        var mUserInfo = XHLUserUtil.getUserInfo()
        /**
         * Unlike checkLogin, a logged-out user is sent to LoginActivity, started from the current
         * top activity, and op is not run.
         */
        fun checkLoginWithLogin(op : ()->Unit) {
            if(XHLUserUtil.isLogin())
                op()
            else
                LoginActivity.launch(ActivityUtils.getTopActivity())
        }
        /**
         * Does nothing when the user is logged out.
         */
        fun checkLogin(op : ()->Unit){
            if(XHLUserUtil.isLogin())
                op()
        }
        /**
         * str is expected as JSON in the LoginResponse shape; it is handed to LoginCallResponse
         * first, then parsed again here.
         */
        fun updateUserInfo(str:String){
            LoginCallResponse.loginResponse(str)
            if(mUserInfo==null)
                mUserInfo = UserEntity()
            val loginResponse = Gson().fromJson(str, LoginResponse::class.java)
            mUserInfo.id = 1
            // Missing strings become empty rather than null, and register is true only when
            // loginType equals 1.
            mUserInfo.token = loginResponse.token.orEmpty()
            mUserInfo.nickname = loginResponse.nickName.orEmpty()
            mUserInfo.avatar = loginResponse.imgUrl.orEmpty()
            mUserInfo.telephone = loginResponse.phone.orEmpty()
            mUserInfo.userId = loginResponse.userId.orEmpty()
            mUserInfo.gender = Gender.fromInt(loginResponse.gender)
            mUserInfo.email = loginResponse.email.orEmpty()
            mUserInfo.register = loginResponse.loginType == 1
            mUserInfo.hasPwd = loginResponse.hasPwd
        }
        fun clearUserInfo(){
            XHLUserUtil.clearUserInfo()
            mUserInfo.apply {
                userId = ""
                unionId = ""
                nickname = ""
                token = ""
                register = false
                gender = Gender.Secret
                telephone = ""
                email = ""
                avatar = ""
                authenticated = false
                mediaStatus = null
                mediaUrl = ""
                mediaAuthUrl = ""
            }
        }
    }
}
