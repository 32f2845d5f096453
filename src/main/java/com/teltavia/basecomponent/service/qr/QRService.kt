/*
 * Declares a factory yielding an ITouchQRVerifyUtil built from the given Context.
 */
package com.teltavia.basecomponent.service.qr

import android.content.Context
import com.teltavia.basecomponent.util.qr.ITouchQRVerifyUtil

interface QRService {

    fun createTouchQRVerifyUtil(context: Context): ITouchQRVerifyUtil

}
