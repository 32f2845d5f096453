/*
 * Presents a phone-number login screen that switches between an SMS-code mode and a password mode,
 * chosen by the string whichWay ("0" or "1"). onCreate reads the starting mode and an error flag
 * from the intent, builds the clickable agreement text and routes every interactive view to
 * onClick, while chooseLocationShow redoes the mode setup when the user switches tabs. A code
 * request first opens a web verification page, whose returned code feeds getMessCode. Login
 * requires isAgreement, after which messageLogin or passwordLogin puts the fields in a sorted map,
 * encrypts and signs it, and sends it through RSAInterfaceUtil; on success it hands the response
 * to LoginCallResponse and finishes with RESULT_OK.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.ForceCloseThird
import com.teltavia.basecomponent.extension.load
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import com.teltavia.onekeylogincomponent.ui.dialog.LoadingDialog
import com.teltavia.onekeylogincomponent.utils.GainPhoneCodeUtil
import com.teltavia.onekeylogincomponent.utils.InputTextHelper
import com.teltavia.onekeylogincomponent.utils.LoginCallResponse
import com.teltavia.onekeylogincomponent.utils.ProhibitCopyUtil
import com.teltavia.onekeylogincomponent.utils.VerificationUtils
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.onekeylogincomponent.view.ThirdWayLoginView
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.webcomponent.extension.startWebActivity
import com.teltavia.webcomponent.extension.startWebActivityForResult
import java.util.TreeMap

/**
 * Acts as its own click listener, so onClick tells the views apart by id; the mode, agreement and
 * location fields below are the state shared by the setup code, the click handling and the two
 * login requests.
 */
class MessagePasswordIterationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Tracks whether etPassword currently shows plain text; the ivSeePassword branch flips it
     * after each toggle.
     */
    var showPassword = false
    /**
     * Set only by the ivAgreeUserTerms toggle; the login button and both InputTextHelper listeners
     * consult it, so login cannot proceed until the user taps the checkbox.
     */
    var isAgreement = false

    /**
     * Start at zero and are overwritten in onCreate before being passed to thirdWayLoginView and
     * sent with either login request.
     */
    var longitude = 0.0
    var latitude = 0.0

    lateinit var topReturnBack: LinearLayout

    private val commonTopBar by lazy { findViewById<XHLTopBar>(R.id.commonTopBar) }
    private val thirdWayLoginView by lazy { findViewById<ThirdWayLoginView>(R.id.thirdWayLoginView) }
    private val btnOneLogin by lazy { findViewById<Button>(R.id.btnOneLogin) }
    private val btnLogin by lazy { findViewById<Button>(R.id.btnLogin) }
    private val rlPhoneCode by lazy { findViewById<RelativeLayout>(R.id.rlPhoneCode) }
    private val rlPassword by lazy { findViewById<RelativeLayout>(R.id.rlPassword) }
    private val tvForgetPassword by lazy { findViewById<XHLTextView>(R.id.tvForgetPassword) }
    private val tvMessageLogin by lazy { findViewById<XHLTextView>(R.id.tvMessageLogin) }
    private val tvPasswordLogin by lazy { findViewById<XHLTextView>(R.id.tvPasswordLogin) }
    private val tvUserTerms by lazy { findViewById<XHLTextView>(R.id.tvUserTerms) }
    private val tvGetCode by lazy { findViewById<CountdownView>(R.id.tvGetCode) }
    private val ivAgreeUserTerms by lazy { findViewById<XHLImageView>(R.id.ivAgreeUserTerms) }
    private val ivSeePassword by lazy { findViewById<XHLImageView>(R.id.ivSeePassword) }
    private val etPassword by lazy { findViewById<EditText>(R.id.etPassword) }
    private val etPhoneNum by lazy { findViewById<EditText>(R.id.etPhoneNum) }
    private val etPhoneCode by lazy { findViewById<EditText>(R.id.etPhoneCode) }

    /**
     * "0" selects SMS-code login and "1" selects password login; any other value leaves the layout
     * as inflated and makes the login button do nothing after the dialog appears.
     */
    var whichWay = "0"

    /**
     * Sent as the "place" field of both login requests and passed to thirdWayLoginView.
     */
    var province = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_key_login_activity_message_password_iteration)

        // Returning true from the callback reports the back click as handled; the result is set
        // first so it is in place when finishToActivity closes this screen along with the rest of
        // the stack above XHLOneKeyLoginActivity.
        commonTopBar.backClickCallback = {
            setResult(Activity.RESULT_OK)
            ActivityUtils.finishToActivity(XHLOneKeyLoginActivity::class.java, true)
            true
        }

        // The whole third-party login view starts hidden; the resource flag, passed through
        // ForceCloseThird, then decides whether its third-way buttons and parent layout are shown.
        thirdWayLoginView.visibleOrGone(false)
        if (resources.getBoolean(R.bool.one_key_login_need_third_way).ForceCloseThird()) {
            thirdWayLoginView.visibleOrGoneThirdWay(true)
            thirdWayLoginView.visibleOrGoneLayoutParent(true)
        } else {
            thirdWayLoginView.visibleOrGoneThirdWay(false)
            thirdWayLoginView.visibleOrGoneLayoutParent(false)
        }

        // A missing "way" extra keeps the default "0", so the screen opens in SMS-code mode.
        if (intent.getStringExtra("way") != null) {
            whichWay = intent.getStringExtra("way")!!
        }
        // Only the exact string "1" in the "error" extra hides the one-key login button; a missing
        // or different value shows it.
        if (intent.getStringExtra("error") != null && intent.getStringExtra("error").equals("1")) {
            btnOneLogin.visibility = View.GONE
        } else {
            btnOneLogin.visibility = View.VISIBLE
        }
        // The logo view is optional in the layout, hence the safe call; it shows the app's own
        // icon when one is available.
        findViewById<View>(R.id.ivLogo)?.apply {
            (this as ImageView).apply {
                AppUtils.getAppIcon()
                    ?.let {
                        this.load(it)
                    }
            }
        }
        // Sets the initial visibility and tab colours for the mode, matching what
        // chooseLocationShow does on a later tab switch.
        if (whichWay == "0") {
            rlPhoneCode.visibility = View.VISIBLE
            rlPassword.visibility = View.GONE
            tvForgetPassword.visibility = View.GONE
            controlColor(tvMessageLogin, R.color.one_key_login_color_de151d)
            controlColor(tvPasswordLogin, R.color.one_key_login_color_888888)
        } else if (whichWay == "1") {
            rlPhoneCode.visibility = View.GONE
            rlPassword.visibility = View.VISIBLE
            tvForgetPassword.visibility = View.VISIBLE
            controlColor(tvMessageLogin, R.color.one_key_login_color_888888)
            controlColor(tvPasswordLogin, R.color.one_key_login_color_de151d)
        }

        tvMessageLogin.setOnClickListener(this)
        tvPasswordLogin.setOnClickListener(this)
        tvGetCode.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        btnOneLogin.setOnClickListener(this)
        ivAgreeUserTerms.setOnClickListener(this)
        tvForgetPassword.setOnClickListener(this)
        ivSeePassword.setOnClickListener(this)

        // Builds one styled line of 12sp text in which the two highlighted phrases are click spans
        // opening web pages for the user agreement and the privacy policy.
        val builder = SpanUtils().append("已阅读并同意：").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666)).append("用户协议")
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_de151d)).setClickSpan(
                ContextCompat.getColor(this, R.color.one_key_login_color_de151d), false
            ) {
                startWebActivity(
                    "https://portal.example/online/agreement/index.html", "用户协议"
                )
            }.append("、").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666)).append("隐私政策")
            .setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_de151d)).setClickSpan(
                ContextCompat.getColor(this, R.color.one_key_login_color_de151d), false
            ) {
                startWebActivity(
                    PrivacyConfig.getPrivacyUrl(), "隐私政策"
                )
            }.append("；未注册用户，登录时将自动创建账号").setFontSize(12, true)
            .setForegroundColor(ContextCompat.getColor(this, R.color.one_key_login_color_666666)).create()

        tvUserTerms.text = builder
        // The click spans do nothing without LinkMovementMethod, and the transparent highlight
        // stops a coloured box from flashing on tap.
        tvUserTerms.movementMethod = LinkMovementMethod.getInstance()
        tvUserTerms.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Binds the login button to the phone field plus the field of the active mode; the
        // listener's answer follows isAgreement at the time the input changes.
        if (whichWay == "0") {
            //输入框判断
            InputTextHelper.with(this).addView(etPhoneNum).addView(etPhoneCode).setListener(object : InputTextHelper.OnInputTextListener {
                override fun onInputChange(helper: InputTextHelper): Boolean {
                    return isAgreement
                }
            }).setMain(btnLogin).build()
        } else if (whichWay == "1") {
            InputTextHelper.with(this).addView(etPhoneNum).addView(etPassword).setListener(object : InputTextHelper.OnInputTextListener {
                override fun onInputChange(helper: InputTextHelper): Boolean {
                    return isAgreement
                }
            }).setMain(btnLogin).build()
        }

        // Fixed coordinates and province name are used here, not a location lookup, so every login
        // request carries these same values.
        longitude = 106.498093
        latitude = 29.628225
        province = "重庆市"
        thirdWayLoginView.setLogAndLat(longitude, latitude, province)

        // Applies ProhibitCopyUtil to the phone and password fields; the SMS-code field is not
        // included.
        ProhibitCopyUtil.prohibitCopy(etPhoneNum)
        ProhibitCopyUtil.prohibitCopy(etPassword)
    }

    /**
     * Finishes directly with RESULT_OK and does not call the superclass, so the caller always sees
     * OK when the user goes back.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * For the back key, unwinds the stack to XHLOneKeyLoginActivity before the default key
     * handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityUtils.finishToActivity(XHLOneKeyLoginActivity::class.java, true)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Switches the mode at runtime: updates whichWay, rebinds InputTextHelper to the matching
     * input field and swaps the visible row, the forgot-password link and the tab colours. Values
     * other than "0" and "1" change nothing.
     */
    fun chooseLocationShow(whatWay: String) {
        if (whatWay == "0") {
            whichWay = "0"
            InputTextHelper.with(this).addView(etPhoneNum).addView(etPhoneCode).setListener(object : InputTextHelper.OnInputTextListener {
                override fun onInputChange(helper: InputTextHelper): Boolean {
                    return isAgreement
                }
            }).setMain(btnLogin).build()
            rlPhoneCode.visibility = View.VISIBLE
            rlPassword.visibility = View.GONE
            tvForgetPassword.visibility = View.GONE
            controlColor(tvMessageLogin, R.color.one_key_login_color_de151d)
            controlColor(tvPasswordLogin, R.color.one_key_login_color_888888)
        } else if (whatWay == "1") {
            whichWay = "1"
            InputTextHelper.with(this).addView(etPhoneNum).addView(etPassword).setListener(object : InputTextHelper.OnInputTextListener {
                override fun onInputChange(helper: InputTextHelper): Boolean {
                    return isAgreement
                }
            }).setMain(btnLogin).build()
            rlPhoneCode.visibility = View.GONE
            rlPassword.visibility = View.VISIBLE
            tvForgetPassword.visibility = View.VISIBLE
            controlColor(tvMessageLogin, R.color.one_key_login_color_888888)
            controlColor(tvPasswordLogin, R.color.one_key_login_color_de151d)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Swaps the transformation method to show or hide the password, and moves the cursor
            // to the end because replacing the transformation resets the selection.
            R.id.ivSeePassword -> {
                if (!showPassword) {
                    //密码可见
                    ivSeePassword.setImageResource(R.drawable.one_key_login_icon_see_password_1)
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    etPassword.setSelection(etPassword.text.length)
                } else {
                    //密码不可见
                    ivSeePassword.setImageResource(R.drawable.one_key_login_icon_see_password)
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etPassword.setSelection(etPassword.text.length)
                }
                showPassword = !showPassword
                etPassword.postInvalidate()
            }

            R.id.tvMessageLogin -> {
                chooseLocationShow("0")
            }

            R.id.tvPasswordLogin -> {
                chooseLocationShow("1")
            }

            // The phone number is checked with RegexUtils.isMobileSimple before the verification
            // page opens; the code is requested only if that page returns a non-null
            // "VERIFICATION_CODE" extra.
            R.id.tvGetCode -> {
                if (RegexUtils.isMobileSimple(etPhoneNum.text.toString().trim())) {
                    KeyboardUtils.hideSoftInput(this)
                    startWebActivityForResult(
                        newsEntity = NewsEntity.fromUrl(Configs.picVerification),
                        webViewIntentParam = WebViewIntentParam.of {
                            hideTopShareButton = true
                            hideBottomBar = true
                            titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                            webTitleAllowed = false
                        },
                        onResult = {
                            it.getStringExtra("VERIFICATION_CODE")?.let { code ->
                                getMessCode(code)
                            }
                        }
                    )
                } else {
                    toast("请输入正确的手机号码")
                }
            }

            // The loading dialog is shown before the mode and empty-field checks, and the dialog
            // is not closed anywhere in this class.
            R.id.btnLogin -> {
                if (!isAgreement) {
                    toast("请阅读并同意协议")
                } else {
                    LoadingDialog.get().showDialog()
                    // Empty fields are checked without trimming here, while the login requests
                    // send trimmed values.
                    if (whichWay == "0" && !TextUtils.isEmpty(etPhoneNum.text.toString()) && !TextUtils.isEmpty(etPhoneCode.text.toString())) {
                        messageLogin()
                    } else if (whichWay == "1" && !TextUtils.isEmpty(etPhoneNum.text.toString()) && !TextUtils.isEmpty(etPassword.text.toString())) {
                        passwordLogin()
                    }
                }
            }

            R.id.btnOneLogin -> {
                // The result intent carries the action "MessagePasswordIterationActivity", so the
                // caller can tell this exit apart from a completed login, which returns RESULT_OK
                // with no data.
                setResult(Activity.RESULT_OK, Intent("MessagePasswordIterationActivity"))
                finish()
            }

            // Toggles agreement; when turning it on, the button is enabled only if the phone field
            // and the active mode's field are non-blank after trimming. For example, phone
            // "13800000000" with a blank code in mode "0" leaves it disabled.
            R.id.ivAgreeUserTerms -> {
                if (!isAgreement) {
                    isAgreement = true
                    if (whichWay == "0") {
                        btnLogin.isEnabled =
                            !(TextUtils.isEmpty(etPhoneNum.text.toString().trim()) || TextUtils.isEmpty(
                                etPhoneCode.text.toString().trim())
                            )
                    } else if (whichWay == "1") {
                        btnLogin.isEnabled =
                            !(TextUtils.isEmpty(etPhoneNum.text.toString().trim()) || TextUtils.isEmpty(
                                etPassword.text.toString().trim())
                            )
                    }
                    ivAgreeUserTerms.setImageResource(R.drawable.one_key_login_gt_one_login_checked)
                } else {
                    // Turning agreement off always disables login, whatever the fields hold.
                    isAgreement = false
                    btnLogin.isEnabled = false
                    ivAgreeUserTerms.setImageResource(R.drawable.one_key_login_gt_one_login_unchecked)
                }
            }

            R.id.tvForgetPassword -> {
                startActivity(Intent(this@MessagePasswordIterationActivity, ForgetPasswordEncryptionActivity::class.java))
            }
        }
    }

    /**
     * Assumes v is a TextView and that i is a color resource id.
     */
    private fun controlColor(v: View, i: Int) {
        (v as TextView).setTextColor(ContextCompat.getColor(this, i))
    }

    /**
     * Requests the SMS code with the verification result only when the phone field is non-blank;
     * the listener registered after the request runs interSuccess, which starts the countdown on
     * tvGetCode.
     */
    private fun getMessCode(captchaVerification: String) {
        val util = GainPhoneCodeUtil()
        //获取验证码
        if (!TextUtils.isEmpty(etPhoneNum.text.toString().trim())) {
            util.gainPhoneCode(
                this, 11, etPhoneNum.text.toString().trim(), captchaVerification
            )
        }
        //成功后开始倒计时
        util.startTimeOut(object : GainPhoneCodeUtil.StartTimeOut {
            override fun interSuccess() {
                tvGetCode.start()
            }
        })
    }

    /**
     * Sends the SMS-code login; registrationId and uuid go out as empty strings.
     */
    private fun messageLogin() {
        val userInfo = XHLUserUtil.getUserInfo()
        // A TreeMap keeps the keys in sorted order, so encryptAndSign always sees the fields in
        // the same order whatever order they are put in.
        val map = TreeMap<String, Any>()
        map["captcha"] = etPhoneCode.text.toString().trim()
        map["phone"] = etPhoneNum.text.toString().trim()
        map["sessionId"] = userInfo.sessionId
        map["place"] = province
        map["lng"] = longitude
        map["lat"] = latitude
        map["registrationId"] = ""
        map["uuid"] = ""
        // Only the ciphertext and signature entries of the returned map are used; the casts throw
        // if either is missing or not a String.
        val miMap = VerificationUtils.encryptAndSign(map)
        val moreCode: String = miMap["xhlRequestCiphertext"] as String
        val sign: String = miMap["xhlRequestSign"] as String
        val util = RSAInterfaceUtil(this@MessagePasswordIterationActivity)
        util.initRSAInterface("9", moreCode, sign)
        // Only the success path is handled here: it stores the login via LoginCallResponse, then
        // returns RESULT_OK and closes the screen.
        util.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                LoginCallResponse.loginResponse(result)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Sends the password login with the same encrypt, sign and send steps as messageLogin, but
     * with another interface code and the phone number under "loginName".
     */
    private fun passwordLogin() {
        val userInfo = XHLUserUtil.getUserInfo()
        val map = TreeMap<String, Any>()

        map["sessionId"] = userInfo.sessionId
        map["appId"] = Configs.appId
        map["loginName"] = etPhoneNum.text.toString().trim()
        // The password is trimmed and hashed with toMD5 before encryption, so the plain password
        // is not placed in the request map.
        map["pwd"] = etPassword.text.toString().trim().toMD5()
        map["place"] = province
        map["lng"] = longitude
        map["lat"] = latitude

        val miMap = VerificationUtils.encryptAndSign(map)
        val moreCode: String = miMap["xhlRequestCiphertext"] as String
        val sign: String = miMap["xhlRequestSign"] as String

        val util = RSAInterfaceUtil(this@MessagePasswordIterationActivity)
        util.initRSAInterface("1", moreCode, sign)
        util.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                LoginCallResponse.loginResponse(result)
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Only delegates to the superclass; the verification-page result is read through the onResult
     * callback given to startWebActivityForResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
