/*
 * Writes the JSON string into an Intent under the extra key VERIFICATION_CODE when
 * SendCaptchaVerificationAction builds its result.
 */
package com.teltavia.webcomponent.core.js

import android.content.Intent

/**
 * 用于向Intent添加验证码
 */
internal class VerificationCodeExtra(private val jsonParam: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("VERIFICATION_CODE", jsonParam.toString())
    }
}
