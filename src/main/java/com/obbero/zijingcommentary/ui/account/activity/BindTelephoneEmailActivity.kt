/*
 * Binds either a phone number or an email to the signed-in account, choosing between them by
 * whether the typed text passes isEmail. Tapping the send-code view asks for a verification code,
 * by mail through userRequest or by SMS through BauhiniaHelper. Tapping submit sends the account,
 * the code and the stored token to the matching bind request. When a reply passes checkReqSuccess,
 * the cached user info is updated, RESULT_OK is set and the screen closes. Backing out sets
 * RESULT_CANCELED instead.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.isEmail
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.view.CountdownView
import kotlinx.coroutines.launch

class BindTelephoneEmailActivity : BaseAppActivity() {

    companion object {
        fun getIntent(context: Context) = Intent(context, BindTelephoneEmailActivity::class.java)
    }

    override fun getLayoutId() = R.layout.activity_account_bind_telephone_email

    private val etAccount: EditText by lazy { findViewById(R.id.bind_telephone_email_account) }
    private val etVerifyCode: EditText by lazy { findViewById(R.id.bind_telephone_email_code) }
    private val sendCode: CountdownView by lazy { findViewById(R.id.bind_telephone_email_send_code) }
    private val cbProtocol: CheckBox by lazy { findViewById(R.id.bind_telephone_email_check_protocol) }
    private val tvSubmit: TextView by lazy { findViewById(R.id.bind_telephone_email_submit) }

    override fun initWidget() {
        // Routes the top-bar back button through onBackPressed so the canceled result is set on
        // that path as well.
        findViewById<XHLTopBar>(R.id.topBar).backClickCallback = {
            onBackPressed()
            true
        }
        sendCode.setOnClickListener {
            sendVerifyCode(getEtText(etAccount))
        }
        tvSubmit.setOnClickListener {
            submit(getEtText(etAccount), getEtText(etVerifyCode))
        }
    }

    private fun sendVerifyCode(account: String) {
        // Empty input only shows a toast, and any non-empty text that is not an email is treated
        // as a phone number, with no format check here.
        if (account.isEmpty()) toast(getString(R.string.input_phone_number_or_email))
        else if (account.isEmail()) {
            lifecycleScope.launch {
                userRequest.mailCode(paramMap("appId" to "44", "email" to account, "type" to "6"))
                        .onSuccess { rsp ->
                            rsp.checkReqSuccess {
                                toast(getString(R.string.send_sms_code_success_message))
                                // The countdown starts only when the reply passes checkReqSuccess,
                                // so a failed mail request does not start it.
                                sendCode.start()
                            }
                        }.onError().onFinal()
            }
        } else {
            // The SMS path hands the countdown view to the helper instead of starting it here.
            BauhiniaHelper.get().sendSmsCode(account, "6", sendCode)
        }
    }

    private fun submit(account: String, captcha: String) {
        when {
            TextUtils.isEmpty(account) -> toast(R.string.input_phone_number_or_email)
            TextUtils.isEmpty(captcha) -> toast(getString(R.string.input_verify_code))
            account.isEmail() -> bindEmail(account, captcha)
            else -> bindTelephone(account, captcha)
        }
    }

    private fun bindEmail(email: String, captcha: String) {
        lifecycleScope.launch {
            // The token is read from UserUtilLoacal when the request is built, while a successful
            // reply writes the email into XHLUserUtil's user info.
            userRequest.bindEmail(paramMap("appId" to "44", "captcha" to captcha, "email" to email, "token" to UserUtilLoacal.mUserInfo.token))
                    .onSuccess { rsp ->
                        rsp.checkReqSuccess {
                            XHLUserUtil.getUserInfo().email = email
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }.onError().onFinal()
        }
    }

    private fun bindTelephone(telephone: String, captcha: String) {
        lifecycleScope.launch {
            userRequest.bindTelephone(paramMap("appId" to "44", "captcha" to captcha, "phoneNo" to telephone, "token" to UserUtilLoacal.mUserInfo.token))
                    .onSuccess { rsp ->
                        rsp.checkReqSuccess {
                            XHLUserUtil.getUserInfo().apply {
                                this.telephone = telephone
                                // Binding a phone also sets register to true on the cached user
                                // info, which the email path does not do.
                                this.register = true
                            }
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }.onError().onFinal()
        }
    }

    override fun onBackPressed() {
        // Set before super so that when the screen finishes by back press, the caller receives
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
