/*
 * Acts when an RSA-based request reports success. It shows a toast on the current top activity
 * with either the given message or a default sms-code success text, then starts the countdown
 * view.
 */
package com.obbero.zijingcommentary.http.helper

import com.blankj.utilcode.util.ActivityUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.util.rsa.RSAInterfaceUtilLocal
import com.teltavia.basecomponent.extension.toast
import com.teltavia.onekeylogincomponent.view.CountdownView

class SmsCodeSentListener(private val countView: CountdownView, private val msg: String) :
    RSAInterfaceUtilLocal.RSASuccess {
    override fun successResult(result: String?) {
        val mActivity = ActivityUtils.getTopActivity()
        // msg is a non-null String, so this check only catches empty text, and the result argument
        // is never read.
        if (msg.isNullOrEmpty()) {
            mActivity.toast(mActivity.getString(R.string.send_sms_code_success_message))
        } else {
            mActivity.toast(msg)
        }
        countView.start()
    }
}
