/*
 * Forwards a pay request to PayUtil, whose constructor starts the payment at once, using the
 * activity resolved from ctx; the js argument goes unused.
 */
package com.teltavia.paycomponent.impl

import android.content.Context
import com.teltavia.basecomponent.extension.getImplActivity
import com.teltavia.basecomponent.service.pay.PayComponentService
import com.teltavia.paycomponent.utils.PayUtil

class PayComponentServiceImpl :PayComponentService{
    override fun doPayUtils(
        js: Any,
        ctx: Context,
        type: Int,
        payString: String,
        callback: String
    ) {
        PayUtil(ctx.getImplActivity(), type, payString, callback)
    }

}
