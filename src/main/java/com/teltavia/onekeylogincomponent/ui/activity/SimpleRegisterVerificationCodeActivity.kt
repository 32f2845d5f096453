/*
 * Registers the phone number passed in the "telPhone" extra using an SMS code, a password and an
 * optional invitation code, then logs in at once. Tapping the countdown opens a web
 * human-verification page, and the string it returns is used to request a new code. The next
 * button validates the fields and posts the registration. On success the phone is saved to the
 * local user record and sendLogin runs; it stores the returned profile, opens the success screen
 * and finishes with RESULT_OK. Every request is a TreeMap carrying appId and the current user's
 * sessionId.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.isLetterDigit
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivityForResult
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * Title：SimpleRegisterVerificationCodeActivity
 * <p>
 * Description：极简注册：输入验证码，完成注册
 * </p>
 */
class SimpleRegisterVerificationCodeActivity : BaseActivity(), View.OnClickListener {

    /**
     * These lazy lookups must first be read after setContentView in onCreate, since findViewById
     * searches the layout set there.
     */
    private val etVerificationCode by lazy { findViewById<AppCompatEditText>(R.id.etVerificationCode) }
    private val etPassword by lazy { findViewById<AppCompatEditText>(R.id.etPassword) }
    private val etInvitationCode by lazy { findViewById<AppCompatEditText>(R.id.etInvitationCode) }
    private val countdownView by lazy { findViewById<CountdownView>(R.id.countdownView) }
    private val tvRegisterNext by lazy { findViewById<XHLTextView>(R.id.tvRegisterNext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_login_activity_register_verification_code)
        countdownView.setOnClickListener(this)
        tvRegisterNext.setOnClickListener(this)
        // The countdown starts as soon as the screen opens, before this screen itself requests any
        // code.
        countdownView.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countdownView -> {
                // The web page opens with no share button, no bottom bar and a fixed title the
                // page may not replace. Its result supplies the string for getCaptcha.
                startWebActivityForResult(
                    NewsEntity.fromUrl(Configs.picVerification),
                    WebViewIntentParam.of {
                        hideTopShareButton = true
                        hideBottomBar = true
                        titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        webTitleAllowed = false
                    }
                ) {
                    // If the result carries no VERIFICATION_CODE extra, no code is requested.
                    val str = it.getStringExtra("VERIFICATION_CODE")
                    if (str != null) getCaptcha(str)
                }
            }
            R.id.tvRegisterNext -> checkMessage()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows. With both code
     * and password blank, only the code prompt appears. The invitation code is never checked here.
     */
    private fun checkMessage() {
        when {
            etVerificationCode.text.toString().trim().isBlank() -> {
                toast("请输入验证码")
                return
            }
            etPassword.text.toString().trim().isBlank() -> {
                toast("请设置初始密码")
                return
            }
            // The trimmed password must pass isLetterDigit, or the warning string is shown and
            // nothing is sent.
            !etPassword.text.toString().trim().isLetterDigit() -> {
                toast(R.string.simple_login_password_warning)
                return
            }
            else -> sendRegisterData()
        }
    }

    /*** 发送注册信息 */
    private fun sendRegisterData() {
        val user = XHLUserUtil.getUserInfo()
        // A TreeMap keeps its keys in sorted order when the map is sent.
        val hashMap = TreeMap<String, Any>()
        hashMap["appId"] = Configs.appId
        hashMap["sessionId"] = user.sessionId
        // A missing or empty phone extra is sent as an empty string.
        hashMap["loginName"] = intent.getStringExtra("telPhone").let { if (!it.isNullOrEmpty()) it else "" }
        // The same trim-then-MD5 step is repeated in sendLogin, so the login sends the value that
        // was registered.
        hashMap["pwd"] = etPassword.text.toString().trim().toMD5() //密码经过MD5加密
        hashMap["captcha"] = etVerificationCode.text.toString().trim()//验证码
        // The "ic" key is only present when an invitation code was typed.
        if (etInvitationCode.text.toString().trim().isNotEmpty()) {
            hashMap["ic"] = etInvitationCode.text.toString().trim()//邀请码
        }
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .goRegister(hashMap)
                .onSuccess(listOf(0, 999992)) {
                    when (it.code) {
                        0 -> {
                            //注册成功
                            toast("注册成功")
                            // The single local user row with id 1 first gets only the phone
                            // number. sendLogin later fills in the rest of that row.
                            XHLDb.user().unique {
                                id = 1L
                                telephone = intent.getStringExtra("telPhone").toString()
                            }
                            sendLogin() //注册完成后，立刻登录
                        }
                        999992 -> {
                            //直接登陆即可
                            startActivity(Intent(this@SimpleRegisterVerificationCodeActivity, SimpleLoginActivity::class.java))
                        }
                    }
                }.onError().onFinal()
        }
    }

    /**
     * 获取验证码
     * @param captchaVerification 人机验证返回的验证串
     */
    private fun getCaptcha(captchaVerification: String) {
        val requestMap = TreeMap<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        requestMap["appId"] = Configs.appId
        requestMap["sessionId"] = user.sessionId
        requestMap["captchaVerification"] = captchaVerification
        requestMap["phone"] = intent.getStringExtra("telPhone").let { if (!it.isNullOrEmpty()) it else "" }
        requestMap["type"] = 0 // 0：注册
        // The current time goes through the timestamp extension before it is sent.
        requestMap["time"] = System.currentTimeMillis().timestamp()
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getCaptcha(requestMap)
                .onSuccess {
                    toast("验证码已发送，请注意查收")
                    // The countdown restarts only after the server accepts the code request.
                    countdownView.start()
                }.onError().onFinal()
        }
    }

    /** 注册成功后，立刻登录 */
    internal fun sendLogin() {
        val requestMap = TreeMap<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        requestMap["appId"] = Configs.appId
        requestMap["sessionId"] = user.sessionId
        requestMap["loginName"] = "${intent.getStringExtra("telPhone")}"
        // A blank password is sent as an empty string, not as the MD5 of an empty string.
        requestMap["pwd"] = if (etPassword.text.toString().trim().isNotEmpty()) {
            etPassword.text.toString().trim().toMD5()
        } else {
            ""
        }
        // Place and coordinates are fixed strings here and are not read from the device.
        requestMap["place"] = "重庆"
        requestMap["lng"] = "106.559123"
        requestMap["lat"] = "29.568295"
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .simpleLogin(requestMap)
                .onSuccessSimple {
                    // The row with id 1 is rewritten with the server's profile. The integer gender
                    // is converted through Gender.fromInt.
                    XHLDb.user().unique {
                        id = 1L
                        token = it.token
                        nickname = it.nickName
                        avatar = it.imgUrl
                        telephone = it.phone
                        gender = Gender.fromInt(it.gender)
                        email = it.email
                    }
                    startActivity(Intent(this@SimpleRegisterVerificationCodeActivity, SimpleRegisterSuccessActivity::class.java))
                    // The success screen is started first, then RESULT_OK is set before finish so
                    // the caller receives it.
                    setResult(Activity.RESULT_OK)
                    finish()
                }.onError().onFinal()
        }
    }
}
