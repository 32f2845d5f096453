/*
 * Collects a phone number and the user's consent, runs a web man-machine check, then requests an
 * SMS captcha and moves to the next registration screen. Clicking Next checks the phone field and
 * the isAgreement flag, then opens the verification web page for a result. The VERIFICATION_CODE
 * extra from that page goes to getCaptcha. By response code, getCaptcha launches either the
 * code-entry screen or the registered-elsewhere screen through the shared startActivity launcher,
 * whose callback finishes this screen on RESULT_OK. isAgreement and the phone text together decide
 * the Next button background.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.timestamp
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.widget.RegexEditText
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.webcomponent.extension.startWebActivity
import com.teltavia.webcomponent.extension.startWebActivityForResult

import java.util.TreeMap

import kotlinx.coroutines.launch

class SimpleRegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * 手机号
     */
    internal val etRegisterPhone: RegexEditText by lazy {
        findViewById(R.id.etRegisterPhone)
    }

    /**
     * 下一步
     */
    private val tvRegisterNext: XHLTextView by lazy {
        findViewById(R.id.tvRegisterNext)
    }

    /**
     * 是否同意用户协议
     */
    private val ivAgreeUserTerms: XHLImageView by lazy {
        findViewById(R.id.ivAgreeUserTerms)
    }

    /**
     * 是否同意用户协议文本
     */
    private val tvUserTerms: XHLTextView by lazy {
        findViewById(R.id.tvUserTerms)
    }

    /**
     * 是否已同意协议
     */
    var isAgreement: Boolean = OneKeyLoginConfig.SKIP_AGREEMENT_WHILE_REGISTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_login_activity_register)

        tvRegisterNext.setOnClickListener(this)
        ivAgreeUserTerms.setOnClickListener(this)

        // Registered in onCreate because result launchers must be registered before the activity
        // is started; startActivity is lateinit, so any launch before this point throws. A
        // RESULT_OK from either follow-up screen closes this one, so the user does not come back
        // to the phone form.
        @Suppress("DEPRECATION")
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }

        // Builds the consent line: a gray prefix, two red clickable spans that open the user
        // agreement and the privacy policy in the web screen, and a gray note that unregistered
        // users get an account created on login.
        val state = SpanUtils().append("已阅读并同意：").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666))
            .append("用户协议").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_de151d))
            .setClickSpan(ContextCompat.getColor(this, R.color.one_key_login_color_de151d), false) {
                startWebActivity("https://app.example/online/agreement/index.html", "用户协议")
            }
            .append("、").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666))
            .append("隐私政策").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_de151d))
            .setClickSpan(ContextCompat.getColor(this, R.color.one_key_login_color_de151d), false) {
                startWebActivity(PrivacyConfig.getPrivacyUrl(), "隐私政策")
            }
            .append("；未注册用户，登录时将自动创建账号").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666)).create()
        tvUserTerms.text = state
        // Without LinkMovementMethod the click spans would not receive taps.
        tvUserTerms.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tap highlight on the link text.
        tvUserTerms.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)

        etRegisterPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Re-colors Next on every edit based only on isAgreement, not on whether the text is
            // empty; the blank check happens in onClick.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isAgreement) {
                    tvRegisterNext.setBackgroundResource(R.drawable.simple_login_login_click_bg)
                } else {
                    tvRegisterNext.setBackgroundResource(R.drawable.simple_login_login_un_click_bg)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 获取手机验证码
     */
    private fun getCaptcha(captchaVerification: String) {
        // TreeMap keeps the request parameters ordered by key name.
        val map = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = userInfo.sessionId
        map["phone"] = etRegisterPhone.text.toString().trim()
        map["type"] = 0
        map["captchaVerification"] = captchaVerification
        val time = System.currentTimeMillis().timestamp()
        map["time"] = time

        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).getCaptcha(map)
                .onSuccess(listOf(0, -102000103, -105000105, -105000104)) {
                    when (it.code) {
                        0 -> {
                            toast("验证码已发送，请注意查收")

                            val intent =
                                Intent(this@SimpleRegisterActivity, SimpleRegisterVerificationCodeActivity::class.java)
                            intent.putExtra("telPhone", etRegisterPhone.text.toString().trim())
                            startActivity.launch(intent)
                        }
                        -105000105 -> {
                            toast("已达到验证码发送上限，请明日再试")
                        }
                        -105000104 -> {
                            toast("您拉取验证码太过频繁，请稍后再试")
                        }
                        -102000103 -> {
                            val intent =
                                Intent(this@SimpleRegisterActivity, SimpleRegisteredInOtherAppActivity::class.java)
                            intent.putExtra("message", it.message)
                            intent.putExtra("telPhone", etRegisterPhone.text.toString().trim())

                            startActivity.launch(intent)
                        }
                    }
                }
                .onError()
                .onFinal()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRegisterNext -> {
                // Trimming before isBlank rejects whitespace-only input, and the same trimmed
                // value is what getCaptcha sends.
                if (etRegisterPhone.text.toString().trim().isBlank()) {
                    toast("请输入手机号码")
                    return
                }
                if (!isAgreement) {
                    toast("请阅读并同意协议")
                    return
                }

                // Opens the picture verification page with its share button, bottom bar and page
                // title hidden. When the page returns an Intent carrying VERIFICATION_CODE, that
                // value is passed to getCaptcha. If the extra is missing, the flow stops without a
                // message.
                startWebActivityForResult(
                    NewsEntity.fromUrl(Configs.picVerification),
                    WebViewIntentParam.of {
                        hideTopShareButton = true
                        hideBottomBar = true
                        titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        webTitleAllowed = false
                    }) {
                    it.getStringExtra("VERIFICATION_CODE")?.let { captchaVerification ->
                        // 获取手机验证码
                        getCaptcha(captchaVerification)
                    }
                }
            }
            // Toggles consent. Checking it makes Next clickable only when the trimmed phone is
            // non-blank, for example "  " still gives the unclickable background. Unchecking
            // always sets the unclickable background.
            R.id.ivAgreeUserTerms -> {
                if (!isAgreement) {
                    isAgreement = true
                    ivAgreeUserTerms.setImageResource(R.drawable.one_key_login_gt_one_login_checked)
                    if (etRegisterPhone.text.toString().trim().isBlank()) {
                        tvRegisterNext.setBackgroundResource(R.drawable.simple_login_login_un_click_bg)
                    } else {
                        tvRegisterNext.setBackgroundResource(R.drawable.simple_login_login_click_bg)
                    }
                } else {
                    isAgreement = false
                    ivAgreeUserTerms.setImageResource(R.drawable.one_key_login_gt_one_login_unchecked)
                    tvRegisterNext.setBackgroundResource(R.drawable.simple_login_login_un_click_bg)
                }
            }
        }
    }

    /**
     * Launcher shared by the code-entry and registered-elsewhere screens; it is assigned in
     * onCreate and must not be used before that.
     */
    lateinit var startActivity: ActivityResultLauncher<Intent>
}
