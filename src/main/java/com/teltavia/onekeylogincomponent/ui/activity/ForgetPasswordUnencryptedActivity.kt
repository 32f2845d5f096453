/*
 * Runs a password reset screen that first obtains an SMS code and then submits a new password.
 * onCreate inflates the layout, initView picks the request type and title from the "str" extra,
 * and onClick routes the two buttons. The code button checks the phone, opens a web verification
 * page, and passes its result to getCaptcha, which requests the SMS and starts the countdown. The
 * finish button checks the two passwords and calls findPwd, which sends the hashed password with
 * the code, phone and the same type value.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.teltavia.basecomponent.base.BaseActivity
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
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.utils.InputTextHelper
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivityForResult
import kotlinx.coroutines.launch
import java.util.TreeMap

class ForgetPasswordUnencryptedActivity : BaseActivity(), View.OnClickListener {

    //设置公用顶部
    private val commonTopBar by lazy { findViewById<XHLTopBar>(R.id.commonTopBar) }
    private val tvGetCode by lazy { findViewById<CountdownView>(R.id.tvGetCode) }
    private val btnFinish by lazy { findViewById<Button>(R.id.btnFinish) }
    private val etLoginPhone by lazy { findViewById<EditText>(R.id.etLoginPhone) }
    private val etLoginPassword by lazy { findViewById<EditText>(R.id.etLoginPassword) }
    private val etLoginConfirmPassword by lazy { findViewById<EditText>(R.id.etLoginConfirmPassword) }

    //验证码
    private val etPhoneCode by lazy { findViewById<EditText>(R.id.etPhoneCode) }

    /**
     * Request type shared by getCaptcha and findPwd as "type"; initView always overwrites this
     * default, so both requests send the same value.
     */
    private var mWhereCanIGO = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_key_login_activity_forget_password)
        initView()

        // Registers all four input fields with btnFinish as the main view; how the button reacts
        // to the fields is left to InputTextHelper.
        InputTextHelper
            .with(this)
            .addView(etLoginPhone)
            .addView(etPhoneCode)
            .addView(etLoginPassword)
            .addView(etLoginConfirmPassword)
            .setMain(btnFinish)
            .build()
    }

    private fun initView() {
        // A missing extra and an empty string both count as empty here, giving type "2" and the
        // forget title; any other value gives "16".
        if (TextUtils.isEmpty(intent.getStringExtra("str"))) {
            mWhereCanIGO = "2"
            commonTopBar.titleText = "忘记密码"
        } else {
            mWhereCanIGO = "16"
            commonTopBar.titleText = "重设密码"
        }
        tvGetCode.setOnClickListener(this)
        btnFinish.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                // The number is trimmed before the format check, and the same trimmed text is what
                // getCaptcha later sends.
                if (RegexUtils.isMobileSimple(etLoginPhone.text.toString().trim())) {
                    KeyboardUtils.hideSoftInput(this)
                    // The SMS request is not sent directly; it waits for the verification page to
                    // return its result intent.
                    startWebActivityForResult(
                        newsEntity = NewsEntity.fromUrl(com.teltavia.basecomponent.config.Configs.picVerification),
                        webViewIntentParam = WebViewIntentParam.of {
                            hideTopShareButton = true
                            hideBottomBar = true
                            titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                            webTitleAllowed = false
                        }){ intent ->
                        intent.getStringExtra("VERIFICATION_CODE")?.let {
                            getCaptcha(it)
                        }
                    }
                } else {
                    toast("请输入正确的手机号码")
                }
            }
            R.id.btnFinish -> {
                KeyboardUtils.hideSoftInput(this)
                // Both fields are trimmed before comparing, so passwords differing only in outer
                // spaces count as equal.
                if (StringUtils.equals(
                        etLoginPassword.text.toString().trim(),
                        etLoginConfirmPassword.text.toString().trim())
                ) {
                    // The strength rule lives in isLetterDigit; only the first field is checked,
                    // which is enough once both are known equal.
                    if (etLoginPassword.text.toString().trim().isLetterDigit()) {
                        findPwd()
                    } else {
                        toast("温馨提示：您需要设置6-20位包含字母和数字的密码")
                    }
                } else {
                    toast("两次输入密码不一致")
                }
            }
            else -> {
            }
        }
    }

    private fun getCaptcha(captchaVerification:String) {
        // TreeMap keeps keys in sorted order, so the parameters iterate alphabetically whatever
        // order they are put in.
        val treeMap = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        treeMap["appId"] = com.teltavia.basecomponent.config.Configs.appId
        treeMap["sessionId"] = userInfo.sessionId
        treeMap["phone"] = etLoginPhone.text.toString().trim()
        treeMap["type"] = mWhereCanIGO
        treeMap["captchaVerification"] = captchaVerification
        treeMap["time"] = System.currentTimeMillis().timestamp()


        // lifecycleScope cancels the request if the activity is destroyed before it finishes.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .getCaptcha(treeMap)
                .onSuccess {
                    toast("验证码已发送，请注意查收")
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable.
                    tvGetCode.start()
                }
                .onError()
                .onFinal()
        }
    }

    /*****
     * 找回密码
     */
    private fun findPwd() {
        // The trimmed password is hashed here, and only the hash goes into the request.
        val password = etLoginPassword.text.toString().trim().toMD5() //密码
        val userInfo = XHLUserUtil.getUserInfo()
        // LinkedHashMap keeps insertion order, unlike the sorted TreeMap in getCaptcha.
        val stringStringMap: MutableMap<String, Any> = LinkedHashMap()
        stringStringMap["appId"] = com.teltavia.basecomponent.config.Configs.appId
        stringStringMap["sessionId"] = userInfo.sessionId
        stringStringMap["pwd"] = password
        // The code is read from the field as typed; nothing checks that getCaptcha ran first.
        stringStringMap["captcha"] = etPhoneCode.text.toString().trim()
        stringStringMap["phone"] = etLoginPhone.text.toString().trim()
        stringStringMap["type"] = mWhereCanIGO

        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .findPwd(stringStringMap)
                .onSuccess(listOf(0, 999992)){
                    // Code 0 closes this screen after a toast; 999992 opens the login screen and
                    // leaves this one open; any other code that reaches this block does nothing.
                    when(it.code) {
                        0 -> {
                            toast("密码已重置成功")
                            finish()
                        }
                        999992 -> {
                            startLoginActivity()
                        }
                        else -> {}
                    }
                }
                .onError()
                .onFinal()
        }
    }
}
