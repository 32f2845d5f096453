/*
 * Forwards the VERIFICATION_CODE string extra of a result Intent to the callback. Without that
 * extra, nothing is called.
 */
package com.obbero.zijingcommentary.http.helper

import android.content.Intent

internal class PicVerificationResultHandler(private val callback: (verificationCode: String) -> Unit) :
    (Intent) -> Unit {
    override fun invoke(result: Intent) {
        result.getStringExtra("VERIFICATION_CODE")?.let {
            callback.invoke(it)
        }
    }
}
