/*
 * Sends third-party account login, bind and unbind requests through SSOApi from one shared
 * instance, and reports results through optional callbacks. Callers chain activity(...) first,
 * because every request reads the stored weak activity reference and runs in that activity's
 * lifecycle scope. The public methods only pick a type code and ids, then hand off to login,
 * bindOtherAccount or unbind, which launch a coroutine and map the response to the callback. A
 * successful login also stores the returned user data as JSON through UserUtilLoacal.
 */
package com.obbero.zijingcommentary.http.helper

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.http.SSOApi
import com.obbero.zijingcommentary.http.userNet
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.runInLifecycleScope
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SSOHelper private constructor() {

    companion object {
        fun get(): SSOHelper {
            return SingleLoader.single
        }
    }

    /**
     * Holding the instance in a nested object defers its creation until get() first reads it, and
     * JVM class initialisation makes that creation happen only once.
     */
    private object SingleLoader {
        val single = SSOHelper()
    }

    private val request: SSOApi by lazy { userNet.create(SSOApi::class.java) }

    /**
     * Must be set through activity() before any request; reading it earlier throws
     * UninitializedPropertyAccessException. Once the referenced activity is collected, getActivity
     * falls back to the current top activity.
     */
    private lateinit var weak: WeakReference<Activity>

    fun activity(activity: Activity): SSOHelper {
        weak = WeakReference(activity)
        return this
    }


    private fun getActivity(): Activity {
        return weak.get() ?: ActivityUtils.getTopActivity()
    }

    fun faceBookLogin(userId: String, headUrl: String = "", nickName: String = "", callback: (() -> Unit)? = null) {
        login("11", userId, "", headUrl, nickName, callback)
    }

    fun weChatLogin(unionId: String, headUrl: String = "", nickName: String = "", callback: (() -> Unit)? = null) {
        // WeChat login (type "0") sends the same unionId as both openId and unionId, while the
        // Facebook path sends an empty unionId.
        login("0", unionId, unionId, headUrl, nickName, callback)
    }

    private fun login(
        type: String, openId: String = "", unionid: String = "", headUrl: String = "",
        nickName: String = "", callback: (() -> Unit)? = null
    ) {
        getActivity().runInLifecycleScope { scope ->
            scope.launch {
                // the first two parameters keep their defaults
                request.threeLogin(
                    openId = openId, unionId = unionid, type = type, imgUrl = headUrl, nickName = nickName
                ).apply {
                    // The callback runs only when checkReqSuccess accepts the response and data is
                    // non-null. Errors go to the empty onError, so the caller gets no callback on
                    // failure.
                    val flow = this.onSuccess(listOf(200, 0)) {
                        it.checkReqSuccess {
                            it.data?.let { data ->
                                UserUtilLoacal.updateUserInfo(data.toJson())
                                callback?.invoke()
                            }
                        }
                    }.onError {}

                    flow.onFinal {

                    }
                }

            }
        }
    }

    //微信绑定第三方账号
    fun bindWeChat(unionId: String, callback: ((String?) -> Unit)? = null) {
        bindOtherAccount("21", "", unionId, callback)
    }

    //faceBook绑定第三方账号
    fun bindFaceBook(openId: String, callback: ((String?) -> Unit)? = null) {
        bindOtherAccount("92", openId, "", callback)
    }

    private fun bindOtherAccount(accountType: String, openId: String, unionId: String, callback: ((String?) -> Unit)? = null) {
        getActivity().runInLifecycleScope { scope ->
            scope.launch {
                request.bindOtherAccount(
                    accountType, openId, unionId
                ).apply {
                    this.onSuccess(listOf(0, 200)) {
                        // The block rechecks code 0 or 200. On success the callback gets the id
                        // sent for this account type, openId for "92" and unionId for "21". Any
                        // other code or an error gives null.
                        if (it.code == 0 || it.code == 200) {
                            if ("92" == accountType) callback?.invoke(openId) else callback?.invoke(unionId)
                        } else {
                            callback?.invoke(null)
                        }
                    }.onError(true) {
                        callback?.invoke(null)
                    }.onFinal {}
                }
            }
        }
    }

    //微信解绑第三方账号
    fun unbindWeChat(callback: ((Boolean) -> Unit)? = null) {
        unbind("21", callback)
    }

    //faceBook解绑第三方账号
    fun unbindFaceBook(callback: ((Boolean) -> Unit)? = null) {
        unbind("92", callback)
    }

    private fun unbind(accountType: String, callback: ((Boolean) -> Unit)? = null) {
        getActivity().runInLifecycleScope { scope ->
            scope.launch {
                request.unBindOtherAccount(
                    accountType
                ).apply {
                    this.onSuccess(listOf(0, 200)) {
                        // The callback receives true only for code 0 or 200. Any other code or an
                        // error gives false.
                        if (it.code == 0 || it.code == 200) {
                            callback?.invoke(true)
                        } else {
                            callback?.invoke(false)
                        }
                    }.onError(true) {
                        callback?.invoke(false)
                    }.onFinal {}
                }
            }
        }
    }


}
