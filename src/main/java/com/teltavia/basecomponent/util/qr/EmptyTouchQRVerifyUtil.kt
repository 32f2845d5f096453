/*
 * A do-nothing ITouchQRVerifyUtil whose startVerify ignores its content.
 */
package com.teltavia.basecomponent.util.qr

class EmptyTouchQRVerifyUtil: ITouchQRVerifyUtil {
    override fun startVerify(content: String) {}
}
