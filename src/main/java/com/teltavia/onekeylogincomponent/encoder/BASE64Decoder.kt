package com.teltavia.onekeylogincomponent.encoder

import java.util.Base64

/**
 * Decodes Base64 text that may hold line breaks (key files).
 */
class BASE64Decoder {

    fun decodeBuffer(str: String): ByteArray = Base64.getMimeDecoder().decode(str)
}
