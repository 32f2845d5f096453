/*
 * Lazily created singleton that keeps userId, token, username, headImage and the first-open flag
 * in the "user_info" SPUtils store, with a copy of each in a field. Every property setter writes
 * to storage before it sets the field. setAccess and clearUserInfo edit storage directly, then
 * call getAccess to reload all fields. Login status depends only on the cached token.
 */
package com.obbero.zijingcommentary.model

import com.blankj.utilcode.util.SPUtils
import com.obbero.zijingcommentary.model.login.LoginBean

// Login state kept in SharedPreferences and mirrored in memory
class UserInfoData private constructor() {
    companion object {
        const val USER_INFO = "user_info"
        val instance: UserInfoData by lazy { SingleHolder.holder }
    }

    private object SingleHolder {
        val holder = UserInfoData()
    }

    private val spUtils: SPUtils = SPUtils.getInstance(USER_INFO)

    private var userId: String? = null
        set(value) {
            spUtils.put("userId", value)
            field = value
        }

    var token: String? = ""
        set(value) {
            spUtils.put("token", value)
            field = value
        }
    var headImage: String? = null
        set(value) {
            spUtils.put("headImage", value)
            field = value
        }
    var username: String? = null
        set(value) {
            spUtils.put("username", value)
            field = value
        }

    var isFirstOpen: Boolean? = null
        set(value) {
            // A null value is stored as true, the same default getAccess reads with, while the
            // field itself keeps null.
            spUtils.put("is_first_open", value ?: true)
            field = value
        }


    fun clearUserInfo() {
        spUtils.clear()
        // The token is written back as empty and the first-open flag as false, so the getAccess
        // that follows loads a logged-out state that is not a first open.
        spUtils.put("token", "")
        isFirstOpen = false
        getAccess()
    }


    fun setAccess(loginBean: LoginBean) {
        spUtils.put("userId", loginBean.id.toString())
        spUtils.put("token", loginBean.token)
        spUtils.put("username", loginBean.name)
        spUtils.put("headImage", loginBean.headImg)
        // No field is assigned here; getAccess reloads them all from the values just stored.
        getAccess()
    }

    fun getAccess() {
        // Each assignment runs its setter, so reloading also writes every value it read back to
        // storage.
        userId = spUtils.getString("userId")
        token = spUtils.getString("token")
        username = spUtils.getString("username")
        headImage = spUtils.getString("headImage")
        isFirstOpen = spUtils.getBoolean("is_first_open", true)
    }

    fun isLogin(): Boolean {
        // Null, empty or whitespace-only tokens mean logged out, so after clearUserInfo this
        // returns false.
        return !token.isNullOrBlank()
    }

}
