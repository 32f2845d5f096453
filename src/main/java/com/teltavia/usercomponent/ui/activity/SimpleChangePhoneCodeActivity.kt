/*
 * Drives a two-step SMS verification screen that either changes the account's phone number or
 * deletes the account, depending on a mode string read from the launching intent. Tapping the
 * countdown view first opens a web page for human verification, and the verification string it
 * returns feeds getCaptcha, which requests the SMS code and starts the countdown. Tapping the
 * finish button checks both fields and then calls signOutAccount or sendChangePhone. userInfo is
 * loaded in onCreate, and every request builds its parameters from it.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.settingPhone
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivityForResult
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 *   @describe 更换手机号码 / 注销账号的验证码页面
 */
class SimpleChangePhoneCodeActivity : BaseActivity(), View.OnClickListener {
    private val userXhlTopBar by lazy { findViewById<XHLTopBar>(R.id.userXhlTopBar) }

    private val etNewLoginPhone by lazy { findViewById<AppCompatEditText>(R.id.etNewLoginPhone) }
    private val etMessageCode by lazy { findViewById<AppCompatEditText>(R.id.etMessageCode) }
    private val countdownView by lazy { findViewById<CountdownView>(R.id.countdownView) }
    private val tvChangePhoneFinish by lazy { findViewById<XHLTextView>(R.id.tvChangePhoneFinish) }

    /**
     * Only the value "pushToSignOut" selects account deletion. Any other value, including null,
     * keeps phone-change mode.
     */
    private var mFromWhere: String? = null

    /**
     * Assigned in onCreate from XHLUserUtil and read by every request method, so a request can
     * only run after onCreate.
     */
    lateinit var userInfo: UserEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_simple_change_phone_number_code)

        countdownView.setOnClickListener(this)
        tvChangePhoneFinish.setOnClickListener(this)

        mFromWhere = intent.getStringExtra("")
        userInfo = XHLUserUtil.getUserInfo()

        // In deletion mode the title changes and the phone field is prefilled with the current
        // number passed through settingPhone. Requests in this mode still read userInfo.telephone
        // rather than the field.
        if ("pushToSignOut" == mFromWhere) {
            userXhlTopBar.titleText = "注销账号"
            etNewLoginPhone.setText(userInfo.telephone.settingPhone())
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countdownView -> {
                // The SMS code is requested only after the phone field is non-blank and the web
                // page returns a VERIFICATION_CODE extra. Without that extra, nothing is sent.
                if (etNewLoginPhone.text.toString().trim().isEmpty()) {
                    toast("请输入手机号")
                    return
                }

                startWebActivityForResult(
                    NewsEntity.fromUrl(Configs.picVerification),
                    WebViewIntentParam.of {
                        this.hideTopShareButton = true
                        this.hideBottomBar = true
                        this.titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        this.webTitleAllowed = false
                    },
                ) {
                    val captchaVerification = it.getStringExtra("VERIFICATION_CODE")
                    captchaVerification?.apply {
                        getCaptcha(this)
                    }
                }
            }

            R.id.tvChangePhoneFinish -> {
                if (etNewLoginPhone.text.toString().trim().isEmpty()) {
                    toast("请输入手机号")
                    return
                }

                if (etMessageCode.text.toString().trim().isBlank()) {
                    toast("请输入验证码")
                    return
                }

                // This uses the same mode check as onCreate to pick the request. Both requests
                // send the trimmed text from etMessageCode as captcha.
                if ("pushToSignOut" == mFromWhere) signOutAccount()
                else sendChangePhone()

            }
        }
    }

    // 注销账号
    private fun signOutAccount() {
        // Deletion sends the stored token and telephone rather than the edited field, so the
        // prefilled text only serves as the non-empty check.
        val parameter = TreeMap<String, Any>().apply {
            put("appId", Configs.appId)
            put("token", userInfo.token)
            put("telephone", userInfo.telephone)
            put("captcha", etMessageCode.text.toString().trim())
        }
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).writeOffAccount(parameter).onSuccess {
                toast("注销成功")

                // On success, the block passed to unique sets id to 1 and blanks the avatar,
                // nickname, telephone and token before the screen closes.
                XHLDb.user().unique {
                    id = 1L
                    avatar = ""
                    nickname = ""
                    telephone = ""
                    token = ""
                }

                // 关闭页面直到回到用户中心
                ActivityUtils.finishToActivity(UserCenterActivity::class.java, false, true)
            }.onError().onFinal()
        }
    }

    private fun sendChangePhone() {
        // Phone change identifies the user by sessionId and submits the typed number as loginName.
        val parameter = TreeMap<String, Any>().apply {
            put("appId", Configs.appId)
            put("sessionId", userInfo.sessionId)
            put("loginName", etNewLoginPhone.text.toString().trim())
            put("captcha", etMessageCode.text.toString().trim())
        }

        lifecycleScope.launch {
            // Both 0 and 999992 are passed to onSuccess so the block handles them. 999992 opens
            // the login screen and leaves this page open. 0 records the typed number and returns
            // RESULT_OK with an empty intent to the caller.
            XHLNet.create(Request::class.java).uploadNewPhone(parameter).onSuccess(listOf(0, 999992)) {
                when (it.code) {
                    999992 -> startLoginActivity()

                    0 -> {
                        XHLDb.user().unique {
                            this@SimpleChangePhoneCodeActivity.userInfo.telephone =
                                etNewLoginPhone.text.toString().trim()
                        }

                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }.onError().onFinal()
        }
    }

    private fun getCaptcha(captchaVerification: String) {
        // The type and phone differ by mode. Deletion sends type 14 with the stored number, and
        // phone change sends type 4 with the typed number. The time parameter is the current
        // millis passed through timestamp.
        val parameter = TreeMap<String, Any>().apply {
            put("appId", Configs.appId)
            put("sessionId", userInfo.sessionId)
            put("time", System.currentTimeMillis().timestamp())
            if ("pushToSignOut" == mFromWhere) {
                put("type", 14)
                put("phone", userInfo.telephone)
            } else {
                put("type", 4)
                put("phone", etNewLoginPhone.text.toString().trim())
            }

            put("captchaVerification", captchaVerification)
        }

        lifecycleScope.launch {
            XHLNet.create(Request::class.java).getCaptcha(parameter).onSuccess(listOf(0, 999992)) {
                when (it.code) {
                    999992 -> startLoginActivity()

                    0 -> {
                        // The countdown starts only when the server answers 0, so it stays idle
                        // after an error or a 999992 reply.
                        countdownView.start()
                        toast("验证码已发送，请注意查收")
                    }
                }
            }.onError().onFinal()
        }
    }
}
