package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.onekeylogincomponent.view.CountdownView
import kotlinx.coroutines.launch

/**
 * @ Description:输入新手机号activity
 */
class ModifyTelephoneSubmitActivity : BaseAppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_account_modify_telephone_submit
    private val tvPhone: TextView by lazy { findViewById(R.id.modify_telephone_change_current_telephone) }
    private val etPhoneNew: EditText by lazy { findViewById(R.id.modify_telephone_change_telephone) }
    private val etCode: EditText by lazy { findViewById(R.id.modify_telephone_change_sms_code) }
    private val tvCode: CountdownView by lazy { findViewById(R.id.modify_telephone_change_send_sms) }
    private val tvConfirm by lazy { findViewById<View>(R.id.modify_telephone_change_confirm) }

    /**
     * Password passed in through launch. A missing extra becomes an empty string through
     * alternative, and the value is only MD5-hashed when the request is built.
     */
    private val pwd by lazy { intent.getStringExtra("pwd").alternative("") }

    companion object {
        /**
         * Starts this screen and stores pwd under the "pwd" extra, the same key the pwd field
         * reads; when no password is given it passes an empty string.
         */
        fun launch(context: Context, pwd: String = "") {
            context.startActivity(
                Intent(
                    context,
                    ModifyTelephoneSubmitActivity::class.java
                ).apply {
                    putExtra("pwd", pwd)
                }
            )
        }
    }

    override fun initWidget() {
        super.initWidget()

        // Registers this activity in the "change_phone_num" action group, so a successful change
        // can finish every screen in that group together.
        ActivityManagerUtil.get()
            .addToActionGroup("change_phone_num", topAct)

        // Passes the current telephone from the stored user info through encryptPhone before
        // showing it.
        tvPhone.text = encryptPhone(UserUtilLoacal.mUserInfo.telephone)

        // Both fields are read when the button is clicked, not during setup, so the latest typed
        // values are sent.
        tvConfirm.setOnClickListener {
            confirm(etPhoneNew.getEtText(), etCode.getEtText())
        }

        tvCode.setOnClickListener {
            // Sends an SMS code to the new number typed so far, with type "4", and hands tvCode to
            // the helper.
            BauhiniaHelper.get().sendSmsCode(etPhoneNew.getEtText(), "4", tvCode)
        }
    }

    /**
     * Checks the phone first and then the code, and shows a toast for the first empty one. The
     * request is sent only when both are non-empty.
     */
    private fun confirm(phone: String, code: String) {
        if (phone.isEmpty()) {
            toast(getString(R.string.input_phone_number))
        } else if (code.isEmpty()) {
            toast(getString(R.string.input_verify_code))
        } else {
            changePhoneSecondStep(phone, code)
        }
    }

    private fun changePhoneSecondStep(loginName: String, captcha: String) {
        // Runs in lifecycleScope, so the request is cancelled if this activity is destroyed first.
        lifecycleScope.launch {
            // Sends the new number as loginName, with the captcha, the current session id and the
            // MD5 of pwd.
            userRequest.changePhoneSecondStep(
                paramMap(
                    "appId" to "44",
                    "captcha" to captcha,
                    "loginName" to loginName,
                    "sessionId" to UserUtilLoacal.mUserInfo.sessionId,
                    "pwd" to pwd.toMD5()
                )
            ).onSuccess {
                // This block runs only when checkReqSuccess accepts the response body.
                it.checkReqSuccess {
                    // Clears the local user, opens login from topAct, then finishes every screen
                    // in the change_phone_num group.
                    UserUtilLoacal.clearUserInfo()
                    LoginActivity.launch(topAct)
                    ActivityManagerUtil.get()
                        .finishGroupByAction("change_phone_num")
                }
            }.onError().onFinal()
        }
    }
}
