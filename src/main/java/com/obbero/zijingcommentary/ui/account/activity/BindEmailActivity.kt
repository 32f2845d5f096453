/*
 * Lets a signed-in user bind or change the email on their account. The user types an address,
 * requests a mailed verification code, then submits the address and code together with the user's
 * token. The screen title depends on whether the cached user info already holds an email. The
 * countdown widget starts only after the code request passes checkReqSuccess, and a bind that
 * passes it closes the screen. Both requests run in lifecycleScope, so they are cancelled when the
 * activity is destroyed.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.view.CountdownView
import kotlinx.coroutines.launch

class BindEmailActivity : BaseAppActivity() {
    override fun getLayoutId() = R.layout.activity_account_bind_email

    /**
     * The views are looked up lazily on first use, so the layout from getLayoutId must already be
     * inflated before any of them is read.
     */
    private val emailAddress: EditText by lazy { findViewById(R.id.bind_email_address) }
    private val smsCode: EditText by lazy { findViewById(R.id.bind_email_code) }
    private val xhlTopBar: XHLTopBar by lazy { findViewById(R.id.bind_email_top_bar) }
    private val codeView: CountdownView by lazy { findViewById(R.id.bind_email_send_code) }

    override fun initWidget() {
        // A null or empty email gives the bind title, and any existing email gives the modify
        // title.
        xhlTopBar.titleText = if (UserUtilLoacal.mUserInfo.email.isNullOrEmpty()) {
            getString(R.string.mine_bind_email)
        } else {
            getString(R.string.mine_bind_email_modify)
        }
        findViewById<View>(R.id.bind_email_confirm)?.setOnClickListener {
            val address = emailAddress.text.toString().trim()
            val code = smsCode.text.toString().trim()
            // The checks run in order and stop at the first failure, so only one toast appears.
            // For example, an empty address with an empty code reports only the missing email.
            when {
                address.isEmpty() -> {
                    toast(getString(R.string.input_email))
                }
                !RegexUtils.isEmail(address) -> {
                    toast(getString(R.string.input_email_format_error))
                }
                code.isEmpty() -> {
                    toast(getString(R.string.input_verify_code))
                }
                else -> {
                    confirm(address, code)
                }
            }
        }
        // This repeats the address checks from the confirm button but leaves out the code check,
        // because this click is what requests the code.
        codeView.setOnClickListener {
            val address = emailAddress.text.toString().trim()
            when {
                address.isEmpty() -> {
                    toast(getString(R.string.input_email))
                }
                !RegexUtils.isEmail(address) -> {
                    toast(getString(R.string.input_email_format_error))
                }
                else -> {
                    mailCode(address)
                }
            }
        }
    }

    private fun mailCode(address: String) {
        lifecycleScope.launch {
            val params = paramMap("appId" to "44", "email" to address, "type" to "6")
            userRequest.mailCode(params).onSuccess {
                // The countdown and the success toast run only inside checkReqSuccess, so a
                // response it rejects does not start the timer.
                it.checkReqSuccess {
                    codeView.start()
                    toast(getString(R.string.send_sms_code_success_message))
                }
            }.onError().onFinal()
        }
    }

    private fun confirm(email: String, captcha: String) {
        lifecycleScope.launch {
            // The token is read from the cached user info when the request is built, not when the
            // screen opens.
            val params = paramMap("appId" to "44", "captcha" to captcha, "email" to email, "token" to UserUtilLoacal.mUserInfo.token)
            userRequest.bindEmail(params).onSuccess {
                it.checkReqSuccess {
                    finish()
                }
            }.onError().onFinal()
        }
    }

    companion object {
        /**
         * No extras are passed, because the screen reads its state from UserUtilLoacal.
         */
        fun launch(context: Context) {
            val intent = Intent(context, BindEmailActivity::class.java)
            context.startActivity(intent)
        }
    }

}
