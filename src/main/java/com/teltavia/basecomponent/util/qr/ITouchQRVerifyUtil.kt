/*
 * Declares one operation, startVerify, which implementations run against a content string.
 */
package com.teltavia.basecomponent.util.qr

interface ITouchQRVerifyUtil {
    fun startVerify(content: String)
}
