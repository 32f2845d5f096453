/*
 * Runs the final step of account removal. It shows the stored telephone, lets the user request an
 * SMS code for it, and submits the entered code together with the stored token. On a successful
 * response it clears local user info and finishes the activities registered under the "logoff"
 * group, which this activity joins in onCreate.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.onekeylogincomponent.view.CountdownView

import kotlinx.coroutines.launch

class UnregisterVerifyActivity : BaseAppActivity() {
    private val phone by lazy { findViewById<TextView>(R.id.unregister_verify_current_telephone) }
    private val sendSms by lazy { findViewById<CountdownView>(R.id.unregister_verify_send_sms) }
    private val confirm by lazy { findViewById<View>(R.id.unregister_verify_confirm) }
    private val etSmsCode by lazy { findViewById<EditText>(R.id.unregister_verify_code) }

    override fun getLayoutId(): Int = R.layout.activity_account_unregister_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Joins the "logoff" group so that the finishGroupByAction call after success closes this
        // screen with the rest of the group; the key string must match in both places.
        ActivityManagerUtil.get().addToActionGroup("logoff", this)
    }

    override fun initWidget() {
        super.initWidget()
        // Only the displayed text goes through encryptPhone; sendSmsCode and logoff still receive
        // the raw stored telephone.
        phone.text = encryptPhone(UserUtilLoacal.mUserInfo.telephone)
        sendSms.setOnClickListener {
            BauhiniaHelper.get().sendSmsCode(UserUtilLoacal.mUserInfo.telephone, "14", sendSms)
        }
        confirm.setOnClickListener {
            // The code is trimmed, so whitespace-only input counts as empty and is rejected before
            // any request.
            logoff(UserUtilLoacal.mUserInfo.telephone, etSmsCode.text.toString().trim())
        }
    }

    private fun logoff(
        telephone: String,
        smsCode: String
    ) {
        // An empty code shows a prompt and sends nothing.
        if (smsCode.isEmpty()) {
            toast(getString(R.string.input_verify_code))
        } else {
            // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                userRequest.logoff(paramMap("appId" to "44",
                    "captcha" to smsCode,
                    "telephone" to telephone,
                    "token" to UserUtilLoacal.mUserInfo.token)
                ).onSuccess {
                    // Local state changes only inside the checkReqSuccess block, not on every
                    // transport-level success.
                    it.checkReqSuccess {
                        toast(R.string.account_unregister_success)
                        // User info is cleared before the group is finished.
                        UserUtilLoacal.clearUserInfo()
                        ActivityManagerUtil.get().finishGroupByAction("logoff")
                    }
                }.onError().onFinal()
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            // No extras are passed; the screen reads the telephone and token from UserUtilLoacal.
            context.startActivity(Intent(context, UnregisterVerifyActivity::class.java))
        }
    }
}
