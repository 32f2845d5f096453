/*
 * Passes an RSA success result to a string callback, then logs it with the helper's tag as prefix.
 */
package com.obbero.zijingcommentary.http.helper

import com.blankj.utilcode.util.LogUtils
import com.obbero.zijingcommentary.util.rsa.RSAInterfaceUtilLocal

class GateWaySuccess(
    private val callback: (String)-> Unit,
    private val helper: BauhiniaHelper

    ) : RSAInterfaceUtilLocal.RSASuccess{
    override fun successResult(result: String?) {
        // The callback sees null as an empty string, but the log line concatenates the raw value
        // and so prints null.
        callback.invoke(result.orEmpty())
        LogUtils.i(helper.mTag+result)
    }

}
