/*
 * Verifies an RSA signature over content against the server public key from OneKeyLoginConfig. It
 * returns false for null content or when verification throws, and a null sign is passed on as an
 * empty string.
 */
package com.teltavia.onekeylogincomponent.utils

import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.rsa.RSAEncrypt

object FunTools {

    fun verifySign(content: String?, sign: String?): Boolean {
        var verified = true
        if (content != null) {
            try {
                //验签
                verified = RSAEncrypt.verify(content, OneKeyLoginConfig.RSA_SERVER_PUBLIC_KEY, sign.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        } else {
            verified = false
        }

        return verified
    }
}
