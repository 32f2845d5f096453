/*
 * Declares a single payment call, where js is untyped and callback is a String.
 */
package com.teltavia.basecomponent.service.pay

import android.content.Context

interface PayComponentService {
    fun doPayUtils(js: Any, ctx: Context, type: Int, payString: String, callback: String)
}
