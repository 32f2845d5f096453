/*
 * Resets a forgotten password through an email verification code. Views are found lazily from the
 * root view, and initViewInOnViewCreated makes the fragment the click listener for the send-code
 * view, both eye icons and the submit button, which onClick dispatches by view id. sendSmsCode and
 * submit each check the trimmed inputs locally first. They then launch a coroutine in the
 * fragment's lifecycleScope that calls userRequest, showing a toast or finishing the host activity
 * once checkReqSuccess runs its block. Two boolean flags hold the visibility state of the two
 * password fields and are flipped after each toggle.
 */
package com.obbero.zijingcommentary.ui.account.fragment

import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.base.BaseFragment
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
 * 邮箱找回密码
 */
class ForgetPwdEmailFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_account_forget_password_email

    private val etEmail: EditText by lazy { getRootView().findViewById(R.id.forget_password_email_number) }

    private val etCode: EditText by lazy { getRootView().findViewById(R.id.forget_password_email_sms_code) }

    private val cvSendCode: CountdownView by lazy { getRootView().findViewById(R.id.forget_password_email_send_sms_code) }

    private val etNewPwd: EditText by lazy { getRootView().findViewById(R.id.forget_password_email_new_pwd) }

    private val ivNewPwdShow: ImageView by lazy { getRootView().findViewById(R.id.forget_password_email_new_pwd_show) }

    private val etAgainPwd: EditText by lazy { getRootView().findViewById(R.id.forget_password_email_again_pwd) }

    private val ivAgainPwdShow: ImageView by lazy { getRootView().findViewById(R.id.forget_password_email_again_pwd_show) }

    /**
     * Read by pwdShowControl before the flip: false makes the field show plain text and true masks
     * it again, so after one click it is true while the text is visible.
     */
    private var newPwdShowControl = false

    private var againPwdShowControl = false

    override fun initViewInOnViewCreated(rootView: View) {
        super.initViewInOnViewCreated(rootView)
        cvSendCode.setOnClickListener(this)
        ivNewPwdShow.setOnClickListener(this)
        ivAgainPwdShow.setOnClickListener(this)
        rootView.findViewById<Button>(R.id.forget_password_email_submit).setOnClickListener(this)
    }

    /**
     * Each id is handled by its own branch; a click from any other view only reaches
     * super.onClick.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view?.id) {
            R.id.forget_password_email_send_sms_code -> sendSmsCode()
            R.id.forget_password_email_new_pwd_show -> {
                pwdShowControl(newPwdShowControl, ivNewPwdShow, etNewPwd)
                newPwdShowControl = !newPwdShowControl
            }
            R.id.forget_password_email_again_pwd_show -> {
                pwdShowControl(againPwdShowControl, ivAgainPwdShow, etAgainPwd)
                againPwdShowControl = !againPwdShowControl
            }
            R.id.forget_password_email_submit -> submit()
        }
    }

    private fun sendSmsCode() {
        val email = etEmail.text.toString().trim()
        // Only emptiness is checked, so the trimmed address is sent as typed with no format check.
        if (TextUtils.isEmpty(email)) {
            toast(getString(R.string.input_email_address))
            return
        }
        // The request runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            // appId and type carry the same values that submit sends to findPwd.
            val map = paramMap(
                "appId" to "44",
                "email" to email,
                "type" to "2",
            )
            userRequest.mailCode(map)
                .onSuccess {
                    it.checkReqSuccess { toast(getString(R.string.send_sms_code_success_message)) }
                }
                .onError()
                .onFinal()
        }
    }

    private fun submit() {
        val email = etEmail.text.toString().trim()
        val code = etCode.text.toString().trim()
        val newPwd = etNewPwd.text.toString().trim()
        val againPwd = etAgainPwd.text.toString().trim()
        // Checks run top to bottom and stop at the first failure, so an empty email and an empty
        // code give only the email message. If none match, execution falls through to the request.
        when {
            email.isEmpty() -> {
                toast(getString(R.string.input_email_address))
                return
            }
            code.isEmpty() -> {
                toast(getString(R.string.input_email_verify_code))
                return
            }
            newPwd.isEmpty() -> {
                toast(getString(R.string.input_new_password))
                return
            }
            againPwd.isEmpty() -> {
                toast(getString(R.string.input_new_password_again))
                return
            }
            // The comparison uses the trimmed values, so "abc " and "abc" count as equal, and the
            // trimmed text is what gets hashed.
            !newPwd.equals(againPwd) -> {
                toast(getString(R.string.inconsistent_password))
                return
            }
        }


        lifecycleScope.launch {
            // The email is sent under the "phone" key, the password goes only as toMD5 of the
            // trimmed text, and sessionId is read from UserUtilLoacal.mUserInfo when the coroutine
            // runs.
            val map = paramMap(
                "appId" to "44",
                "sessionId" to UserUtilLoacal.mUserInfo.sessionId,
                "pwd" to newPwd.toMD5(),
                "captcha" to code,
                "phone" to email,
                "type" to "2",
            )
            userRequest.findPwd(map)
                .onSuccess {
                    it.checkReqSuccess {
                        // The toast is shown on the activity because the next line finishes that
                        // activity and ends this screen with it.
                        requireActivity().toast(R.string.forget_password_execute_success)
                        requireActivity().finish()
                    }
                }
                .onError()
                .onFinal()
        }
    }

    /**
     * With control true the field is masked and gets the show icon. With false it shows plain text
     * and gets the hide icon.
     */
    private fun pwdShowControl(
        control: Boolean,
        iv: ImageView,
        et: EditText
    ) {
        if (control) {
            iv.setImageResource(R.mipmap.ic_login_password_show)
            et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            iv.setImageResource(R.mipmap.ic_login_password_hide)
            et.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
        // Puts the cursor at the trimmed length after the inputType change. For "ab  " it lands at
        // 2, not at the real end of 4.
        et.setSelection(et.text.toString().trim().length)
    }
}
