/*
 * Drives a third-party account login. login stores the calling activity and shows a waiting
 * dialog. sendLoginInfo then builds the request map and hands it to RSAInterfaceUtil. On success,
 * the reply is saved through LoginCallResponse, the dialog closes and the screen finishes with
 * RESULT_OK. login has to run before sendLoginInfo, because mActivity is lateinit and is only
 * assigned there.
 */
package com.teltavia.onekeylogincomponent.utils

import android.app.Activity
import android.content.Context
import com.geetest.onelogin.OneLoginHelper
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import com.teltavia.onekeylogincomponent.ui.activity.MessagePasswordIterationActivity
import com.teltavia.onekeylogincomponent.ui.activity.XHLOneKeyLoginActivity
import com.teltavia.onekeylogincomponent.ui.dialog.WaitingDialog
import java.util.TreeMap

/***
 * 第三方登录
 */
class ThirdWayLoginUtils(
    var context: Context,
    var longitude: Double,
    var latitude: Double,
    var province: String
) {
    private lateinit var thirdWayLoginUtils: ThirdWayLoginUtils
    /**
     * Set only by login; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    fun login(way: String, activity: Activity) {
        mActivity = activity
        // The password iteration screen gets no waiting dialog.
        if (activity !is MessagePasswordIterationActivity) {
            val waitingDialog = WaitingDialog.get()
            waitingDialog.showDialog(mActivity)
        }
    }

    private fun sendLoginInfo(
        openId: String,
        loginType: String,
        unionId: String,
        nickname: String,
        headImgUrl: String

    ) {
        // TreeMap keeps the request keys in sorted order, not insertion order.
        val treeMap = TreeMap<String, Any>()
        treeMap["appId"] = Configs.appId
        treeMap["openId"] = openId
        treeMap["type"] = loginType
        treeMap["deviceInfo"] = "2"
        treeMap["imgUrl"] = headImgUrl
        treeMap["nickName"] = nickname
        treeMap["unionid"] = unionId
        treeMap["lat"] = latitude
        treeMap["lng"] = longitude
        treeMap["place"] = province
        treeMap["sessionId"] = XHLUserUtil.getUserInfo().sessionId
        treeMap["registrationId"] = ""
        treeMap["uuid"] = ""

        val rSAInterfaceUtil = RSAInterfaceUtil(mActivity)
        rSAInterfaceUtil.thirdLogin(treeMap)
        rSAInterfaceUtil.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                LoginCallResponse.loginResponse(result)
                // The dismiss is skipped when context is a MessagePasswordIterationActivity. This
                // mirrors the check login used when showing the dialog.
                if (context !is MessagePasswordIterationActivity) {
                    val waitingDialog = WaitingDialog.get()
                    waitingDialog.disMissDialog(mActivity)
                }
                (context as BaseActivity).setResult(Activity.RESULT_OK)

                // On the one-key login screen, the OneLogin authorization page is dismissed as
                // well before finishing.
                if (context is XHLOneKeyLoginActivity) {
                    OneLoginHelper.with().dismissAuthActivity()
                }
                (context as BaseActivity).finish()
            }
        })
        rSAInterfaceUtil.setRSAFailed(object : RSAInterfaceUtil.RSAFailed {
            // A failure only closes the dialog; the screen stays open and the result is not set.
            override fun failedResult(result: String?) {
                if (context !is MessagePasswordIterationActivity) {
                    val waitingDialog = WaitingDialog.get()
                    waitingDialog.disMissDialog(mActivity)
                }
            }
        })
    }

}
