/*
 * Fetches verification UI data. getUi puts appId and the user's token into a map, has
 * VerificationUtils encrypt and sign it, sends it through RSAInterfaceUtil under interface code
 * "6", and passes the raw result string to the GetUIResult listener. uIResultFun must be called
 * before a response arrives, because uIResult is lateinit.
 */
package com.teltavia.onekeylogincomponent.utils

import android.content.Context
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import java.util.TreeMap

/**
 * @Description: 获取校验UI
 */
class GetUIInterfaceUtil {
    private lateinit var uIResult: GetUIResult
    fun uIResultFun(uIResult: GetUIResult){
        this.uIResult = uIResult
    }
    interface GetUIResult{
        fun uIResult(str: String)
    }
    fun getUi(context: Context){
        val userInfo = XHLUserUtil.getUserInfo()
        val para = TreeMap<String, Any?>()
        para["appId"] = Configs.appId
        para["token"] = userInfo.token
        val data = VerificationUtils.encryptAndSign(para)
        // These casts throw if encryptAndSign returns a map without these keys or with non-String
        // values.
        val str = data["xhlRequestCiphertext"] as String
        val sign = data["xhlRequestSign"] as String
        //调用公共参数接口
        val util = RSAInterfaceUtil(context)
        util.initRSAInterface("6",str,sign)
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
        uIResult.uIResult(result)
    }
}
