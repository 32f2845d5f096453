/*
 * Sends follow, follow-status, profile and view-count requests for the user service through
 * XHLNet's Request interface. Each method first passes its arguments to notNull. Most then build a
 * TreeMap of parameters, usually appId plus the session id and token from XHLUserUtil. Each call
 * is launched in a coroutine started from runInLifecycleScopeTop, with onSuccessSimple, onError
 * and onFinal chained on it. Results reach the caller only through the supplied callbacks, since
 * every method returns Unit.
 */
package com.teltavia.usercomponent

import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.service.user.UserService
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.usercomponent.http.Request
import kotlinx.coroutines.launch
import java.util.TreeMap

class UserServiceImpl : UserService {

    // Runs block only when every argument is non-null.
    private inline fun <R> notNull(vararg args: Any?, block: () -> R): R? {
        // Compares the count of non-null arguments with the total, so ("a", null) gives 1 against
        // 2, skips block and returns null; callers here ignore that return value.
        return if (args.filterNotNull().size == args.size) block() else null
    }

    override fun doFollowOrNot(userId: String, type: String, successCallback: (Any?) -> Unit, errorCallback: () -> Unit) {
        notNull(userId, type) {
            // TreeMap keeps its keys sorted, so the parameters are held in alphabetical key order
            // rather than insertion order.
            TreeMap<String, Any>().apply {
                // User info is read on every call, so the session id and token are whatever is
                // stored at the moment of the request.
                val userInfo = XHLUserUtil.getUserInfo()
                put("appId", Configs.appId)
                put("sessionId", userInfo.sessionId)
                put("token", userInfo.token)
                put("type", type!!)
                put("userId", userId!!)
            }.run {
                runInLifecycleScopeTop {
                    launch {
                        // Inside launch, this is the coroutine scope, so this@run is needed to
                        // pass the parameter map built above.
                        XHLNet.create(Request::class.java)
                            .actionAbout(this@run)
                            .onSuccessSimple {
                                successCallback.invoke(it)
                            }.onError {
                                errorCallback.invoke()
                            }.onFinal()
                    }
                }
            }
        }
    }

    /**
     * Builds the same parameters as doFollowOrNot except for type, and reports through the same
     * pair of callbacks.
     */
    override fun isMyFollow(userId: String, successCallback: (Any?) -> Unit, errorCallback: () -> Unit) {
        notNull(userId) {
            TreeMap<String, Any>().apply {
                val userInfo = XHLUserUtil.getUserInfo()
                put("appId", Configs.appId)
                put("sessionId", userInfo.sessionId)
                put("token", userInfo.token)
                put("userId", userId!!)
            }.run {
                runInLifecycleScopeTop {
                    launch {
                        XHLNet.create(Request::class.java)
                            .isMyFollow(this@run)
                            .onSuccessSimple {
                                successCallback.invoke(it)
                            }.onError {
                                errorCallback.invoke()
                            }.onFinal()
                    }
                }
            }
        }
    }

    override fun getOtherUsersInfo(userId: String, successCallback: (UserEntity) -> Unit, errorCallback: () -> Unit) {
        notNull(userId) {
            runInLifecycleScopeTop {
                launch {
                    // Sends only the bare user id, without the appId, session id or token map that
                    // the other requests carry.
                    XHLNet.create(Request::class.java)
                        .getOtherUserInfo(userId!!)
                        .onSuccessSimple {
                            successCallback.invoke(it)
                        }.onError(false) {
                            errorCallback.invoke()
                        }.onFinal()
                }
            }
        }
    }


    override fun addViewCount(sourceId: String, sourceType: String, enterTime: String, exitTime: String) {
        notNull(sourceId, sourceType, enterTime, exitTime) {
            TreeMap<String, Any>().apply {
                XHLUserUtil.getUserInfo()
                put("appId", Configs.appId)
                put("sourceId", sourceId!!)
                put("sourceType", sourceType!!)
                put("enterTime", enterTime!!)
                // The exitTime argument is sent under the key leaveTime.
                put("leaveTime", exitTime!!)
            }.run {
                runInLifecycleScopeTop {
                    launch {
                        // Both handlers are empty and there are no callbacks, so the caller never
                        // learns whether the view was counted.
                        XHLNet.create(Request::class.java)
                            .addViewCount(this@run)
                            .onSuccessSimple { }
                            .onErrorFull(false) { _, _, _ -> }
                            .onFinal()
                    }
                }
            }
        }
    }
}
