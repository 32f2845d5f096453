package com.teltavia.onekeylogincomponent.utils

import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.rsa.RSAEncrypt

object FunTools {

    /**
     * True only when content is non-null and the signature verifies against the server public key.
     * Null content or any exception gives false.
     */
    fun congratulateHappySuccess(content: String?, sign: String?): Boolean {
        var flons = true
        if (content != null) {
            try {
                //验签
                flons = RSAEncrypt.verify(content, OneKeyLoginConfig.RSA_SERVER_PUBLIC_KEY, sign.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            flons = false
        }

        return flons
    }
}
