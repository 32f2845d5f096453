/*
 * Drives a password reset by phone, going from SMS code request to password submission. Tapping
 * tvGetCode checks the phone number, opens a web human-verification page for a result, and passes
 * the returned VERIFICATION_CODE to getCaptcha. getCaptcha requests the SMS code through
 * GainPhoneCodeUtil and starts the countdown when that utility reports success. Tapping btnFinish
 * checks the two password fields, and findPwd then sends the encrypted and signed request through
 * RSAInterfaceUtil. interfaceResult closes the screen. mWhereCanIGO is set once in initView and is
 * shared by both requests.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.isLetterDigit
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import com.teltavia.onekeylogincomponent.utils.GainPhoneCodeUtil
import com.teltavia.onekeylogincomponent.utils.InputTextHelper
import com.teltavia.onekeylogincomponent.utils.VerificationUtils
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivityForResult

import java.util.TreeMap

class ForgetPasswordEncryptionActivity : BaseActivity(), View.OnClickListener{

    /**
     * These views are looked up lazily on first access, so nothing may touch them before
     * setContentView in onCreate has inflated the layout.
     */
    private val commonTopBar by lazy {findViewById<XHLTopBar>(R.id.commonTopBar)}
    private val tvGetCode by lazy {findViewById<CountdownView>(R.id.tvGetCode)}
    private val btnFinish by lazy {findViewById<Button>(R.id.btnFinish)}

    private val etLoginPhone by lazy {findViewById<EditText>(R.id.etLoginPhone)}
    private val etLoginPassword by lazy {findViewById<EditText>(R.id.etLoginPassword)}
    private val etLoginConfirmPassword by lazy {findViewById<EditText>(R.id.etLoginConfirmPassword)}
    private val etPhoneCode by lazy {findViewById<EditText>(R.id.etPhoneCode)}

    /**
     * Sent as an Int to gainPhoneCode and as the "type" string in findPwd. initView only ever
     * assigns "2" or "16", so the toInt call always gets a numeric string.
     */
    private var mWhereCanIGO = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because initView reaches the lazy views.
        setContentView(R.layout.one_key_login_activity_forget_password)

        //初始化
        initView()

        //输入框
        InputTextHelper.with(this)
            .addView(etLoginPhone)
            .addView(etPhoneCode)
            .addView(etLoginPassword)
            .addView(etLoginConfirmPassword)
            .setMain(btnFinish)
            .build()
    }

    private fun initView(){

        val str = intent.getStringExtra("str")
        // isEmpty is true for both a missing extra (null) and "". Either one picks "2" and the
        // title 忘记密码. Any other text picks "16" and 重设密码.
        if (TextUtils.isEmpty(str)) {
            mWhereCanIGO = "2"
            commonTopBar.titleText = "忘记密码"
        } else {
            mWhereCanIGO = "16"
            commonTopBar.titleText = "重设密码"
        }

        //点击事件
        tvGetCode.setOnClickListener(this)
        btnFinish.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvGetCode -> {
                // The phone text is trimmed before the regex check. On failure no verification
                // page opens and only a toast is shown.
                if (RegexUtils.isMobileSimple(etLoginPhone.text.toString().trim())) {
                    KeyboardUtils.hideSoftInput(this)
                    startWebActivityForResult(NewsEntity.fromUrl(Configs.picVerification),
                        WebViewIntentParam.of {
                            hideTopShareButton = true
                            hideBottomBar = true
                            titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                            webTitleAllowed = false
                        })
                    {
                        // If the web page returns without this extra, nothing is requested and the
                        // countdown does not start.
                        val stringExtra = it.getStringExtra("VERIFICATION_CODE")
                        if (stringExtra != null) {
                            getCaptcha(stringExtra)
                        }
                    }
                } else {
                    toast("请输入正确的手机号码")
                }
            }
            R.id.btnFinish -> {
                KeyboardUtils.hideSoftInput(this)
                // Both fields are compared after trimming, so " abc123" and "abc123" count as
                // equal.
                if (StringUtils.equals(etLoginPassword.text.toString().trim(), etLoginConfirmPassword.text.toString().trim())) {
                    // findPwd is reached only when the trimmed password passes isLetterDigit.
                    // Otherwise the toast states the expected format.
                    if (etLoginPassword.text.toString().trim().isLetterDigit()) {
                        findPwd()
                    } else {
                        toast("温馨提示：您需要设置6-20位包含字母和数字的密码")
                    }
                } else {
                    toast("两次输入密码不一致")
                }
            }
        }
    }

    /**
     * Checks run in order: network, then the stored user info. Each failure shows its own toast
     * and stops before any request is made.
     */
    private fun getCaptcha(captchaVerification: String) {
        if (!NetworkUtils.isConnected()) {
            toast(R.string.one_key_login_note_nonetwork_msg)
            return
        }
        if (XHLUserUtil.getUserInfo() == null) {
            toast(R.string.one_key_login_comment_fail)
            return
        }
        // A new helper is created on every request. The countdown is tied to this instance's
        // callback only.
        val gainPhoneCodeUtil = GainPhoneCodeUtil()
        gainPhoneCodeUtil.gainPhoneCode(
            this,
            mWhereCanIGO.toInt(),
            etLoginPhone.text.toString().trim(),
            captchaVerification
        )
        gainPhoneCodeUtil.startTimeOut(object : GainPhoneCodeUtil.StartTimeOut {
            override fun interSuccess() {
                // The countdown starts only through this callback, not right after gainPhoneCode
                // is called.
                tvGetCode.start()
            }
        })
    }

    private fun findPwd(){
        // The new password is trimmed and then hashed with toMD5, so only the hash goes into the
        // request.
        val msg1 = etLoginPassword.text.toString().trim().toMD5();

        val userInfo =  XHLUserUtil.getUserInfo()

        //参数
        val params = TreeMap<String, Any?>()
        // The TreeMap keeps keys in name order (appId, captcha, phone, pwd, sessionId, type) when
        // they are handed to encryptAndSign.
        params["appId"] = Configs.appId
        params["sessionId"] = userInfo!!.sessionId
        params["pwd"] = msg1
        params["captcha"] = etPhoneCode.text.toString().trim()
        params["phone"] = etLoginPhone.text.toString().trim()
        params["type"] = mWhereCanIGO

        val map = VerificationUtils.encryptAndSign(params)
        // A missing key or a non-String value makes these casts throw.
        val xhlRequestCiphertext = map["xhlRequestCiphertext"] as String
        val xhlRequestSign = map["xhlRequestSign"] as String

        val rsaUtil = RSAInterfaceUtil(this)
        // Sends the ciphertext and signature with the literal "3". Results arrive through the
        // callback registered below.
        rsaUtil.initRSAInterface("3", xhlRequestCiphertext, xhlRequestSign)
        rsaUtil.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                interfaceResult(result)
            }
        })
    }

    /**
     * The result text is not inspected: any success callback shows the confirmation toast and
     * closes the screen.
     */
    private fun interfaceResult(str: String){
        toast("密码已重置成功")
        finish()
    }


}
