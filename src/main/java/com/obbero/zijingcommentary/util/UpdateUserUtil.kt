/*
 * Runs the user-profile requests in coroutines on the caller's lifecycle scope, using the token
 * and user id from the session held in UserUtilLoacal. getUserInfo fetches the profile and stores
 * its userInfoDO here. updateUser sends a single field change and writes avatar changes back into
 * that shared session.
 */
package com.obbero.zijingcommentary.util

import androidx.lifecycle.LifecycleCoroutineScope
import com.obbero.zijingcommentary.bean.MineCenterUserInfoEntity
import com.obbero.zijingcommentary.entity.UpdateUserEntity
import com.obbero.zijingcommentary.http.getUserRequest
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import kotlinx.coroutines.launch

class UpdateUserUtil {
    companion object{
        var mUserInfo = MineCenterUserInfoEntity()
        fun getUserInfo(lifecycleScope: LifecycleCoroutineScope, callBack: (MineCenterUserInfoEntity) -> Unit = {}) {
            lifecycleScope.launch {
                getUserRequest().userInfo(paramMap("token" to UserUtilLoacal.mUserInfo.token)).onSuccess {
                    // The callback runs only when the response carries non-null data; with null
                    // data or an error, the caller is never called back.
                    it.data?.apply {
                        // A null userInfoDO keeps the previously cached one, but the callback
                        // still receives the full response data.
                        this.userInfoDO?.let {
                            mUserInfo.userInfoDO = it
                        }
                        callBack(this)
                    }
                }.onError().onFinal()
            }
        }
        /**
         * type picks the one field that is sent (1 avatar, 2 nickName, 3 sex), so the other string
         * arguments are ignored.
         */
        fun updateUser(lifecycleScope: LifecycleCoroutineScope, type: Int, avatar: String = "", nickName: String = "", sex: String = "", callBack: () -> Unit = {}) {
            val updateUserEntity = UpdateUserEntity().apply {
                this.type = type
                this.avatar = avatar
                this.nickName = nickName
                this.sex = sex
            }
            // Any other type returns without a request, and callBack never runs.
            if (updateUserEntity.type in 1..3) {
                lifecycleScope.launch {
                    getUserRequest().updateUser(setUpdateUserParams(updateUserEntity)).onSuccess {
                        it.checkReqSuccess {
                            // Only avatar changes are copied into the local session; after type 2
                            // or 3 the cached nickname and sex stay unchanged.
                            if (updateUserEntity.type == 1) {
                                UserUtilLoacal.mUserInfo.avatar = avatar
                                UserUtilLoacal.updateUserInfo(UserUtilLoacal.mUserInfo.toJson())  // 保存用户信息
                            }
                            callBack()
                        }
                    }.onError().onFinal()
                }
            }
        }
        /**
         * For example, type 2 with nickName "Ann" yields only the id, token and name keys.
         */
        private fun setUpdateUserParams(updateUserEntity: UpdateUserEntity) = HashMap<String, Any>().apply {
            this["id"] = UserUtilLoacal.mUserInfo.userId
            this["token"] = UserUtilLoacal.mUserInfo.token
            when (updateUserEntity.type) {
                1 -> this["imgUrl"] = updateUserEntity.avatar
                2 -> this["name"] = updateUserEntity.nickName
                3 -> this["sex"] = updateUserEntity.sex
            }
        }
    }

}
