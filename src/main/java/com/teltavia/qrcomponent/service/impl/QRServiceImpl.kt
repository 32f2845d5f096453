/*
 * Implements the QR service by handing the caller's context to TouchQRVerifyUtil.register and
 * returning the resulting verify utility.
 */
package com.teltavia.qrcomponent.service.impl

import android.content.Context
import com.teltavia.basecomponent.service.qr.QRService
import com.teltavia.basecomponent.util.qr.ITouchQRVerifyUtil
import com.teltavia.qrcomponent.tools.TouchQRVerifyUtil

class QRServiceImpl : QRService {

    override fun createTouchQRVerifyUtil(context: Context): ITouchQRVerifyUtil {
        return TouchQRVerifyUtil.register(context)
    }
}
