/*
 * Requests an SMS verification code. Each gainPhoneCode overload shows the shared loading dialog,
 * builds a sorted parameter map and adds a hashSign, which is the MD5 hex of the map's combined
 * string. VerificationUtils then encrypts and signs the map, and RSAInterfaceUtil sends it under
 * interface code "5". On success, interfaceResult hides the dialog, shows a toast and calls
 * StartTimeOut. The caller must call startTimeOut before a response can arrive, or the lateinit
 * access throws.
 */
package com.teltavia.onekeylogincomponent.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.http.combineForEncryption
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import java.security.MessageDigest
import java.util.TreeMap

/**
 * @Description: 获取验证码工具类
 */
class GainPhoneCodeUtil {
    private lateinit var startTimeOut: StartTimeOut
    fun startTimeOut(s: StartTimeOut){
        startTimeOut = s
    }
    interface StartTimeOut{
        fun interSuccess()
    }
    /**
     * When fromWheres is "pushToSignOut", the request uses type "14" and the stored user telephone
     * and ignores phone; any other value uses type "4" with the given phone.
     */
    fun gainPhoneCode(context: Context, fromWheres: String, phone: String){
        LoadingDialog.get().showDialog()
        val userInfo = XHLUserUtil.getUserInfo()

        // A TreeMap iterates its keys in ascending order, so the combined string has the same key
        // order no matter the order in which entries are put.
        val para = TreeMap<String, Any?>()
        para["appId"] = Configs.appId
        para["sessionId"] = userInfo.sessionId
        if (fromWheres == "pushToSignOut") {
            para["type"] = "14"
            para["phone"] = userInfo.telephone
        } else {
            para["type"] = "4"
            para["phone"] = phone
        }
        para["time"] = System.currentTimeMillis().timestamp()
        val combine = para.combineForEncryption()
        val instance = MessageDigest.getInstance("MD5")
        instance.update(combine.toByteArray())
        val bytes = instance.digest()
        val hashSign = getString(bytes)
        //合并加密
        para["hashSign"] = hashSign
        val data = VerificationUtils.encryptAndSign(para)
        // Throws if encryptAndSign leaves either key missing or not a String.
        val str = data["xhlRequestCiphertext"] as String
        val sign = data["xhlRequestSign"] as String
        //调用公共参数接口
        val util = RSAInterfaceUtil(context)
        util.initRSAInterface("5",str,sign)
        util.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                interfaceResult(result)
            }
        })
    }

    /**
     * In this overload the caller supplies the numeric type and a captcha verification value, and
     * phone is also passed on to initRSAInterface.
     */
    fun gainPhoneCode(context: Context, type: Int, phone: String, captchaVerification: String) {
        LoadingDialog.get().showDialog()
        val userInfo = XHLUserUtil.getUserInfo()

        val para = TreeMap<String, Any?>()
        // When the user has no sessionId, this fixed string is sent in its place.
        val sessionID = if (TextUtils.isEmpty(userInfo.sessionId))
            "YOUR_DEFAULT_SESSION_ID"
        else
            userInfo.sessionId
        para["appId"] = Configs.appId
        para["sessionId"] = sessionID
        para["type"] = type.toString()
        para["phone"] = phone
        para["captchaVerification"] = captchaVerification
        para["time"] = System.currentTimeMillis().timestamp()
        val combine = para.combineForEncryption()
        val instance = MessageDigest.getInstance("MD5")
        instance.update(combine.toByteArray())
        val bytes = instance.digest()
        val hashSign = getString(bytes)
        //合并加密
        para["hashSign"] = hashSign
        val data = VerificationUtils.encryptAndSign(para)
        val str = data["xhlRequestCiphertext"] as String
        val sign = data["xhlRequestSign"] as String
        //调用公共参数接口
        val util = RSAInterfaceUtil(context)
        util.initRSAInterface("5", str, sign, phone)
        util.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                interfaceResult(result)
            }
        })
    }

    /**
     * 接口回调
     */
    private fun interfaceResult(result: String) {
        LoadingDialog.get().disMiss()
        ToastUtils.showShort("验证码已发送，请注意查收！")
        startTimeOut.interSuccess()
    }

    /**
     * 字节数组转16进制字符串
     */
    private fun getString(b: ByteArray): String {
        val buffer = StringBuffer()
        for (value in b) {
            val shortStr = Integer.toHexString(value.toInt() and 0xFF)
            if (shortStr.length == 1) {
                buffer.append("0").append(Integer.toHexString(value.toInt() and 0xFF))
            } else {
                buffer.append(Integer.toHexString(value.toInt() and 0xFF))
            }
        }
        return buffer.toString()
    }

}
