package com.teltavia.onekeylogincomponent.encoder

import java.util.Base64

/**
 * The Base64 coders that the RSA helpers use.
 */
object Base64Location {

    @JvmStatic
    fun getDecoder(): Base64.Decoder = Base64.getDecoder()

    @JvmStatic
    fun getEncoder(): Base64.Encoder = Base64.getEncoder()
}
