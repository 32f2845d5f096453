/*
 * Wraps request parameters for sending. They are serialized to JSON, encrypted with the server
 * public key and signed with the client private key. The result is a map holding the ciphertext,
 * the signature, an ei flag and the appId.
 */
package com.teltavia.onekeylogincomponent.utils

import com.alibaba.fastjson.JSON
import com.teltavia.basecomponent.config.Configs
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.rsa.RSAEncrypt
import java.util.TreeMap

object VerificationUtils {

    /**
     * 加密并签名请求参数
     */
    fun encryptAndSign(treeMap: TreeMap<String, out Any?>): TreeMap<String, Any> {
        val treeMapResult = TreeMap<String, Any>()
        var xhlRequestCiphertext = ""
        var xhlRequestSign = ""

        // On any exception, both fields keep their initial values and the map is still returned.
        try {
            val xhlRequestJson = JSON.toJSONString(treeMap)
            //密文
            xhlRequestCiphertext =
                RSAEncrypt.encrypt(xhlRequestJson, OneKeyLoginConfig.RSA_SERVER_PUBLIC_KEY)
            //签名（用于认证密文）
            xhlRequestSign = RSAEncrypt.sign(xhlRequestJson, OneKeyLoginConfig.RSA_CLIENT_PRIVATE_KEY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        treeMapResult["xhlRequestCiphertext"] = xhlRequestCiphertext
        treeMapResult["ei"] = "1"
        treeMapResult["xhlRequestSign"] = xhlRequestSign
        treeMapResult["appId"] = Configs.appId
        return treeMapResult
    }
}
