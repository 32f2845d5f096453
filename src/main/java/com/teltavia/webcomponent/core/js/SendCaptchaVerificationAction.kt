/*
 * Returns a verification payload to the screen that started the top activity, using
 * VerificationCodeExtra to put the JSON on the result intent.
 */
package com.teltavia.webcomponent.core.js

import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.extension.intent
import com.teltavia.basecomponent.extension.setResultAndReturn

/**
 * 用于发送验证的action
 */
internal class SendCaptchaVerificationAction(private val jsonParam: String) : () -> Unit {
    override fun invoke() {
        // An empty string does nothing, so the top activity stays open.
        if (jsonParam.isNotEmpty()) {
            val activity = ActivityUtils.getTopActivity()
            activity.setResultAndReturn(intent(VerificationCodeExtra(jsonParam)))
        }
    }
}
