/*
 * Asks XHLDb.user() for the signed-in user's fields on every call, keeping no copy here, and runs
 * the account flows that depend on them. login and toBindPhoneOrNext open a routed page only when
 * the user lacks a login or a phone, and continue with the caller's block afterwards; login keeps
 * its block in mLoginCallback until the login page calls loginSucceed. The points, sign-in status
 * and sign-in requests are launched on one shared main scope, each first checking isLogin and
 * sending the stored token and sessionId. Earned points go through showIntegralAcquiredPrompt,
 * which picks between a toast and a routed dialog.
 */
package com.teltavia.basecomponent.util

import android.app.Activity
import android.content.Context
import android.text.format.DateUtils
import androidx.fragment.app.DialogFragment
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.http.IntegralEntity
import com.teltavia.basecomponent.entity.http.IntegralLevelEntity
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.showInTopActivity
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.request.BaseRequest
import com.teltavia.basecomponent.router.config.RouterModuleConfig
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.entity.type.UserMediaStatus
import com.teltavia.dbcomponent.extension.sign
import com.teltavia.dbcomponent.extension.user
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The signed-in user: read from the user table, plus login, phone binding, points and sign-in.
 * Both call forms are offered (getToken() and token), as the components use both.
 */
object XHLUserUtil {

    /**
     * Launches from this scope start on the main dispatcher; the scope lives as long as the
     * object, and nothing here cancels it.
     */
    private val scope = MainScope()

    /**
     * Waits for the login page to report success through loginSucceed().
     */
    private var mLoginCallback: (() -> Unit)? = null

    /**
     * Nothing is cached: each getter below goes back to XHLDb.user(), so values follow the stored
     * user as soon as it changes.
     */
    fun getUserInfo(): UserEntity = XHLDb.user().unique

    val userInfo: UserEntity
        /**
         * The property getter would otherwise compile to the same JVM name as getUserInfo(), so it
         * is renamed; the other paired properties do the same.
         */
        @JvmName("userInfoValue") get() = getUserInfo()

    fun isLogin(): Boolean = XHLDb.user().login

    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()

    /**
     * A user signed in with a phone number (or bound one afterwards) has a telephone.
     */
    fun isPhoneLogin(): Boolean = isLogin() && XHLDb.user().telephone.isNotEmpty()

    val isPhoneLogin: Boolean
        @JvmName("isPhoneLoginValue") get() = isPhoneLogin()

    fun getToken(): String = XHLDb.user().token

    val token: String
        @JvmName("tokenValue") get() = getToken()

    fun getUserId(): String = XHLDb.user().userId

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    fun getSessionId(): String = XHLDb.user().sessionId

    val sessionId: String
        @JvmName("sessionIdValue") get() = getSessionId()

    fun getAvatar(): String = XHLDb.user().avatar

    val avatar: String
        @JvmName("avatarValue") get() = getAvatar()

    fun getMediaAuthenticated(): Boolean = XHLDb.user().mediaStatus == UserMediaStatus.Authorized.value

    fun clearUserInfo() {
        XHLDb.user().clearUserInfo()
    }

    /**
     * Logging out only clears the stored user; no request is sent here.
     */
    fun logout() {
        clearUserInfo()
    }

    /**
     * The user data handed to web pages.
     */
    fun getUserDataJson(): String {
        // One snapshot of the user feeds every field, so they all come from the same record;
        // avatar falls back to an empty string, and isLogin is read separately.
        val user = getUserInfo()
        return mapOf(
            "token" to user.token,
            "sessionId" to user.sessionId,
            "userId" to user.userId,
            "nickname" to user.nickname,
            "avatar" to user.avatar.orEmpty(),
            "phone" to user.telephone,
            "email" to user.email,
            "appId" to Configs.appId,
            "isLogin" to isLogin()
        ).toJson()
    }

    /**
     * Runs loginCallback at once when signed in; else opens the login page and runs it once the
     * page calls loginSucceed().
     */
    fun login(context: Context, thirdPartyLoginEnabled: Boolean = false, loginCallback: () -> Unit = {}) {
        // An existing login runs the block right away and stores no callback.
        if (isLogin()) {
            loginCallback()
            return
        }
        // Only one waiting callback is kept: a second login call before success replaces the
        // first, whose block then never runs.
        mLoginCallback = loginCallback
        Router.with(context)
            .host(RouterModuleConfig.OneKeyLoginComponentPath.HOSTNAME)
            .path(RouterModuleConfig.OneKeyLoginComponentPath.ACTIVITY_LOGIN)
            .putBoolean(
                RouterModuleConfig.OneKeyLoginComponentPath.Params.PARAM_LOGIN_ACTIVITY_THIRD_PARTY_LOGIN_ENABLED,
                thirdPartyLoginEnabled
            )
            .forward()
    }

    fun loginSucceed() {
        // The callback is cleared before it runs, so a second loginSucceed does nothing, and a
        // callback that itself calls login keeps the new callback that call stores.
        val callback = mLoginCallback
        mLoginCallback = null
        callback?.invoke()
    }

    /**
     * Runs next when the user has a phone number; else opens phone binding first and runs next
     * when it returns RESULT_OK.
     */
    fun toBindPhoneOrNext(next: () -> Unit) {
        // Having a phone skips binding entirely; isPhoneLogin also requires a login.
        if (isPhoneLogin()) {
            next()
            return
        }
        Router.with()
            .host(RouterModuleConfig.UserComponentPath.HOSTNAME)
            .path(RouterModuleConfig.UserComponentPath.ACTIVITY_BIND_PHONE)
            .forwardForResultCodeMatch(object : Callback {
                override fun onSuccess(result: RouterResult) {
                    next()
                }

                // Errors and cancels leave next unrun, with no answer to the caller.
                override fun onError(errorResult: RouterErrorResult) {}

                override fun onCancel(originalRequest: com.xiaojinzi.component.impl.RouterRequest?) {}
            })
    }

    /**
     * Shows the points prompt; without points only the message is toasted.
     */
    fun showIntegralAcquiredPrompt(message: String?, point: String?) {
        // A point that is null, empty or "0" counts as none: the message is toasted only if it has
        // text and no dialog opens. Otherwise the routed fragment is shown only if it is a
        // DialogFragment; any other result is dropped without a prompt.
        if (point.isNullOrEmpty() || point == "0") {
            if (!message.isNullOrEmpty()) XHLToastUtil.toast(message)
            return
        }
        (Router.with(RouterModuleConfig.BaseComponentPath.FRAGMENT_INTEGRAL_ACQUIRED_DIALOG)
            .putString(RouterModuleConfig.BaseComponentPath.Params.PARAM_INTEGRAL_ACQUIRED_DIALOG_MESSAGE, message.orEmpty())
            .putString(RouterModuleConfig.BaseComponentPath.Params.PARAM_INTEGRAL_ACQUIRED_DIALOG_POINT, point)
            .navigate() as? DialogFragment)?.showInTopActivity(RouterModuleConfig.BaseComponentPath.FRAGMENT_INTEGRAL_ACQUIRED_DIALOG)
    }

    /**
     * Shows the points a publishing answer carries, with message as its text.
     */
    fun CustomResponse<IntegralEntity>.showIntegralTip(message: String, activity: Activity) {
        // A finishing activity gets no prompt; the activity is used only for this check.
        if (activity.isFinishing) return
        showIntegralAcquiredPrompt(message, data?.point)
    }

    /**
     * Adds the reading points of a news item for the signed-in user.
     */
    fun increaseIntegral(news: NewsEntity) {
        // Logged-out users are skipped without a request or any answer.
        if (!isLogin()) return
        scope.launch {
            // The request's flow is cast to the response type so onSuccessSimple can hand the
            // IntegralEntity payload to the block.
            XHLNet.create(BaseRequest::class.java)
                .increaseIntegral(
                    hashMapOf(
                        "token" to getToken(),
                        "sessionId" to getSessionId(),
                        "sourceId" to news.id,
                        "sourceType" to news.sourceType,
                        "title" to news.title
                    )
                )
                .let { flow ->
                    @Suppress("UNCHECKED_CAST")
                    (flow as kotlinx.coroutines.flow.Flow<CustomResponse<IntegralEntity>>)
                }
                .onSuccessSimple {
                    // Uses the payload's own message and point, so a zero or empty point gives a
                    // toast instead of the dialog.
                    showIntegralAcquiredPrompt(it.message, it.point)
                }
                .onError(false)
                .onFinal()
        }
    }

    fun getUserIntegralAndLevel(callback: (IntegralLevelEntity) -> Unit) {
        // Unlike getSignStatus, a logged-out user gets no callback at all.
        if (!isLogin()) return
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (XHLNet.create(BaseRequest::class.java)
                .getIntegralAndLevel(hashMapOf("token" to getToken(), "sessionId" to getSessionId()))
                    as kotlinx.coroutines.flow.Flow<CustomResponse<IntegralLevelEntity>>)
                .onSuccessSimple { callback(it) }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * The sign-in float shows for a signed-in user who has not closed it today.
     */
    fun signFloatAvailable(): Boolean {
        if (!isLogin()) return false
        // Without a closed record the float shows; with one, it shows again once the record's
        // updateTime is no longer today by DateUtils.isToday, which uses device time.
        val closed = XHLDb.sign().getSignClosedRecord() ?: return true
        return !DateUtils.isToday(closed.updateTime)
    }

    fun signClose() {
        XHLDb.sign().updateSignRecord(getUserId(), true)
    }

    /**
     * Answers whether the user has signed in today.
     */
    fun getSignStatus(callback: (Boolean) -> Unit) {
        if (!isLogin()) {
            // Logged-out users are answered false at once, without a request.
            callback(false)
            return
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (XHLNet.create(BaseRequest::class.java)
                .getSignInfo(hashMapOf("token" to getToken(), "sessionId" to getSessionId()))
                    as kotlinx.coroutines.flow.Flow<CustomResponse<Boolean>>)
                .onSuccessSimple { callback(it) }
                .onError(false)
                .onFinal()
        }
    }

    /**
     * Signs in (logging in first when needed) and answers whether the user is now signed in.
     */
    fun sign(callback: (Boolean) -> Unit) {
        if (!isLogin()) {
            // The login callback calls sign again, which now passes the isLogin check and sends
            // the request; if login never succeeds, callback is never answered.
            login(com.teltavia.basecomponent.extension.topActivity()) { sign(callback) }
            return
        }
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            (XHLNet.create(BaseRequest::class.java)
                .sign(hashMapOf("token" to getToken(), "sessionId" to getSessionId()))
                    as kotlinx.coroutines.flow.Flow<CustomResponse<com.teltavia.basecomponent.entity.http.SignEntity>>)
                .onSuccessSimple {
                    // On success the sign record is updated for this user before the prompt, which
                    // uses the payload's sign text and signPoint; failures answer false through
                    // the error block below.
                    XHLDb.sign().updateSignRecord(getUserId())
                    showIntegralAcquiredPrompt(it.sign, it.signPoint)
                    callback(true)
                }
                .onError(false) { callback(false) }
                .onFinal()
        }
    }
}
