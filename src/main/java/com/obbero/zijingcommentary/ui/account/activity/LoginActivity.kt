/*
 * Runs a login screen with three modes (SMS code, password, email code) picked by tabs, plus
 * Facebook and WeChat sign-in. A tab click goes through updateLabelStyle, which records loginWay,
 * recolours the tabs and rebuilds the agreement text with clickable links, then calls changeOption
 * to show the matching input layout. On submit, onClick goes on only when the agreement box is
 * checked, then branches on loginWay to one of three request methods. Each method checks its
 * inputs are non-empty, sends a request in lifecycleScope and passes the reply to loginSuccess,
 * which stores the user, fetches Bauhinia details and finishes with RESULT_OK. Third-party logins
 * go through SSOHelper and open a binding screen when the account has neither phone nor email;
 * Facebook results arrive only because onActivityResult forwards them to callbackManager.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.base.fragment.ResultCallback
import com.obbero.zijingcommentary.bean.AreaCodeInfo
import com.obbero.zijingcommentary.config.WebConfig
import com.obbero.zijingcommentary.http.getUserRequest
import com.obbero.zijingcommentary.http.helper.BauhiniaAccountHelper
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.http.helper.SSOHelper
import com.obbero.zijingcommentary.picker.area.AreaPopupWindow
import com.obbero.zijingcommentary.ui.account.listener.OnTextViewClickListener
import com.obbero.zijingcommentary.ui.account.listener.ProtocolClickSpan
import com.obbero.zijingcommentary.util.PushHelper
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.obbero.zijingcommentary.util.WeChatHelper
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toJson
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.CustomResponse
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.ui.data.LoginResponse
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivity

import java.util.regex.Pattern

import kotlinx.coroutines.launch

/**
 * Also serves as the click listener for the two send-code buttons, the submit button and the area
 * selector, which onClick tells apart by view id. Tabs, forget-password, the password toggle and
 * the third-party buttons use their own lambdas instead.
 */
class LoginActivity : BaseAppActivity(), View.OnClickListener {

    companion object {
        /**
         * Uses startActivity, so the RESULT_OK this screen sets on success is not delivered back
         * to a caller that opens it through this helper.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Every lazy view field below looks its id up in this layout on first use, so none of them may
     * be read before the layout has been set.
     */
    override fun getLayoutId(): Int = R.layout.activity_account_login

    // 短信登录方式 标识
    private var waySmsCode = 0

    //密码登录方式 标识
    private val wayPasswordCode = 1

    // 邮箱帐号登录方式 标识
    private val wayEmailCode = 2

    // 当前登录方式
    private var loginWay = waySmsCode

    // 短信登录tab
    private val tabSms by lazy { findViewById<TextView>(R.id.login_way_sms) }

    // 短信登录tab下的 组件layout
    private val tabSmsLayout by lazy { findViewById<ConstraintLayout>(R.id.login_sms_login_layout) }

    // 短信登录的手机号输入框
    private val etSmsTelephone by lazy { findViewById<EditText>(R.id.login_sms_telephone) }

    // 短信登录的短信验证码输入框
    private val etSmsCode by lazy { findViewById<EditText>(R.id.login_sms_code) }

    // 短信登录的 发送验证码 按钮
    private val tvSmsSendCode by lazy { findViewById<CountdownView>(R.id.login_send_sms_code) }

    // 密码登录tab
    private val tabPassword by lazy { findViewById<TextView>(R.id.login_way_password) }

    // 密码登录tab下的 组件layout
    private val tabPasswordLayout by lazy { findViewById<ConstraintLayout>(R.id.login_password_login_layout) }

    // 密码登录的 帐号输入框
    private val etPhoneNum by lazy { findViewById<EditText>(R.id.login_pwd_account) }

    // 密码登录的 密码输入框
    private val etPwd by lazy { findViewById<EditText>(R.id.login_pwd_password) }
    /**
     * Eye icon whose click handler in initWidget switches the password field between masked and
     * plain text.
     */
    private val passwordShow by lazy { findViewById<ImageView>(R.id.login_pwd_password_show) }
    /**
     * Passed to pwdShowControl before it is flipped, so the helper always gets the state from
     * before the click; it starts as false.
     */
    private var passwordShowControl = false

    // 邮箱登录tab
    private val tabEmail by lazy { findViewById<TextView>(R.id.login_way_email) }

    // 邮箱登录tab下的 组件layout
    private val tabEmailLayout by lazy { findViewById<ConstraintLayout>(R.id.login_email_login_layout) }

    // 邮箱登录的 邮箱帐号输入框
    private val etEmailAccount by lazy { findViewById<EditText>(R.id.login_email_account) }

    // 邮箱登录的 邮箱验证码输入框
    private val etMailCode by lazy { findViewById<EditText>(R.id.login_email_code) }

    // 邮箱登录的 发送验证码 按钮
    internal val tvEmailSendCode by lazy { findViewById<CountdownView>(R.id.login_send_email_code) }

    // 登录方式底部的 协议
    private val tvProtocol by lazy { findViewById<TextView>(R.id.login_protocol) }

    // 登录协议勾选中的 check
    private val mCheckBox by lazy { findViewById<CheckBox>(R.id.login_check_protocol) }

    // 登录按钮
    private val loginSubmit by lazy { findViewById<TextView>(R.id.login_submit) }

    // facebook回调
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    // 颜色控制
    private val colorFocused by lazy { ContextCompat.getColor(this, R.color.c636BF6) }  //聚焦时颜色
    private val colorNormal by lazy { ContextCompat.getColor(this, R.color.c99) }   //不聚焦颜色

    // 区号集合
    private val codeList by lazy {
        // Area codes for the picker and for phone prefixes; initWidget picks index 0, so +852 is
        // the default. The first argument of each entry is the prefix that gets joined to the
        // typed phone number.
        ArrayList<AreaCodeInfo>().apply {
            add(AreaCodeInfo("+852", "HONGKONG", getString(R.string.country_code_hong_kong)))
            add(AreaCodeInfo("+86", "CHINA", getString(R.string.country_code_china)))
            add(AreaCodeInfo("+853", "MACAO", getString(R.string.country_code_macao)))
            add(AreaCodeInfo("+886", "TAIWAN", getString(R.string.country_code_tai_wan)))
        }
    }

    // 选中的区域
    private var codeInfo: AreaCodeInfo? = null

    // 区号选择器
    private val tvArea by lazy { findViewById<TextView>(R.id.login_sms_area) }
    /**
     * Built on the first tap of the area selector and reused after that, so the picker list and
     * its listener are set up only once.
     */
    private var areaWindow: AreaPopupWindow? = null

    // 协议正则
    private val protocolPattern by lazy { Pattern.compile(getString(R.string.user_protocol_mark)) }
    /**
     * Like protocolPattern, these are compiled from resource strings; updateLabelStyle turns each
     * match in the agreement text into a link that opens a web page.
     */
    private val copyrightPattern by lazy { Pattern.compile(getString(R.string.copyright_info_mark)) }
    private val secretPattern by lazy { Pattern.compile(getString(R.string.secret_policy_mark)) }

    // 协议点击高亮和普通color
    private val menuFocusedColor by lazy { resources.getColor(R.color.c477bff) }
    private val menuNormalColor by lazy { resources.getColor(R.color.c99) }

    /**
     * Registers the Facebook callback here, so it exists before the Facebook button can be
     * pressed. The area code is set before any send-code or login click can read codeInfo.
     */
    override fun initWidget() {
        super.initWidget()
        // 配置区号为第一个
        codeInfo = codeList[0]

        // 短信登录
        tabSms.setOnClickListener {
            // Each tab stores its mode and restyles through updateLabelStyle, which then calls
            // changeOption with the same value to swap the visible input layout.
            updateLabelStyle(waySmsCode) {
                changeOption(it)
            }
        }

        // 密码登录
        tabPassword.setOnClickListener {
            updateLabelStyle(wayPasswordCode) {
                changeOption(it)
            }
        }

        // 邮箱登录
        tabEmail.setOnClickListener {
            updateLabelStyle(wayEmailCode) {
                changeOption(it)
            }
        }

        // 忘记密码
        findViewById<TextView>(R.id.login_forget_password).setOnClickListener {
            // 前往 忘记密码页
            ForgetPasswordActivity.launch(this)
        }

        // 默认登录方式为 短信登录
        updateLabelStyle { changeOption(it) }

        // Both countdown views send their clicks to onClick, which branches on the view id.
        tvSmsSendCode.setOnClickListener(this) // 短信登录 发送验证码
        tvEmailSendCode.setOnClickListener(this)    // 邮箱验证码

        loginSubmit.setOnClickListener(this)    // 登录按钮
        findViewById<TextView>(R.id.login_sms_area)?.setOnClickListener(this)    // 区号选择器
        // A tap anywhere in the agreement row flips the checkbox, and onClick checks that box
        // before any of the three logins runs.
        findViewById<View>(R.id.loginProtocolLayout)?.setOnClickListener {
            mCheckBox.isChecked = !mCheckBox.isChecked
        }

        //密码是否显示暗文
        passwordShow.setOnClickListener {
            pwdShowControl(passwordShowControl, passwordShow, etPwd)
            passwordShowControl = !passwordShowControl
        }

        //Facebook登录 回调配置
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                // Cancel and error only log. The screen stays open and facebookLogin keeps the
                // value it had.
                override fun onCancel() {
                    LogUtils.e("facebook", "onCancel")
                }

                override fun onError(error: FacebookException) {
                    LogUtils.e("facebook", error.toJson())
                }

                // Repeat success callbacks are skipped once a server login has started for this
                // button press; the flag goes back to false on every tap of the Facebook button.
                override fun onSuccess(result: LoginResult) {
                    // 已经调用过一次，后续回调不在处理
                    if (facebookLogin) return
                    // Reads the SDK's current token and profile rather than the LoginResult. If
                    // either is null, or the token is expired, nothing is sent and facebookLogin
                    // stays false, so a later success callback can still try.
                    AccessToken.getCurrentAccessToken()?.let { mAccessToken ->
                        // 解析
                        Profile.getCurrentProfile()?.let { mProfile ->
                            if (mAccessToken.isExpired) return@let
                            // Asks for a 150 by 150 picture URI, which is sent to the server as
                            // the avatar.
                            val heardImg = mProfile.getProfilePictureUri(150, 150).toString()
                            LogUtils.e("facebook", "昵称${mProfile.name}")
                            LogUtils.e("facebook", "头像${heardImg}")
                            LogUtils.e("facebook", "UserId${mAccessToken.userId}")
                            // Set before the server call, so a second success callback that
                            // arrives while the call runs returns at the top.
                            facebookLogin = true

                            // 调用自家的登录，确认是否数据库有对应 faceBook 帐号
                            SSOHelper.get()
                                .activity(this@LoginActivity)
                                .faceBookLogin(
                                    mAccessToken.userId,
                                    heardImg,
                                    mProfile.name.alternative(""),
                                ) {
                                    // 服务器验证成功
                                    XHLUserUtil.getUserInfo().run {
                                        // 邮箱和手机号都为空，前往绑定
                                        if (telephone.isEmpty() && email.isEmpty()) {
                                            // An account with neither phone nor email opens the
                                            // binding screen. RESULT_OK there closes this screen
                                            // with RESULT_OK through onBackPressed,
                                            // RESULT_CANCELED clears the stored user info, and any
                                            // other result code does nothing.
                                            launchActivityResult(object : ResultCallback() {
                                                override fun onActivityResult(
                                                    result: ActivityResult,
                                                    mRequestCode: Int
                                                ) {
                                                    when (result.resultCode) {
                                                        Activity.RESULT_OK -> {
                                                            setResult(Activity.RESULT_OK)
                                                            onBackPressed()
                                                        }

                                                        Activity.RESULT_CANCELED -> {
                                                            // 取消绑定
                                                            XHLUserUtil.clearUserInfo()
                                                        }
                                                    }
                                                }
                                            }, BindTelephoneEmailActivity.getIntent(this@LoginActivity))
                                        } else {
                                            // The account already has a phone or an email, so the
                                            // screen closes at once with RESULT_OK.
                                            setResult(Activity.RESULT_OK)
                                            onBackPressed()
                                        }
                                    }
                                }
                        }
                    }
                    // Reached on every success that passed the early return, even when no token or
                    // profile was available.
                    LogUtils.e("facebook", result.toJson())
                }
            })

        // facebook登录
        findViewById<ImageView>(R.id.login_facebook).setOnClickListener {
            // 开启登录activty
            facebookLogin = false
            // Starts the Facebook login flow with only public_profile. The result comes back
            // through onActivityResult into callbackManager and then to the callback registered
            // above.
            LoginManager.getInstance()
                .logInWithReadPermissions(
                    this, listOf("public_profile")
                )
        }

        // 微信登陆
        findViewById<ImageView>(R.id.login_wechat).setOnClickListener {
            // Follows the same path as Facebook: a non-null entity's unionid, avatar URL and
            // nickname go to SSOHelper, followed by the same bind-or-finish choice. A null entity
            // does nothing.
            WeChatHelper.get().with(this).callback {
                it?.let { entity ->
                    // 调用自家的登录，确认是否数据库有对应 微信 帐号
                    SSOHelper.get()
                        .activity(this@LoginActivity)
                        .weChatLogin(
                            entity.unionid,
                            entity.headimgurl,
                            entity.nickname
                        ) {
                            // 服务器验证成功
                            XHLUserUtil.getUserInfo().run {
                                // 邮箱和手机号都为空，前往绑定
                                if (telephone.isEmpty() && email.isEmpty()) {
                                    // Same binding flow as in the Facebook branch: RESULT_OK
                                    // closes with success, and a cancel clears the stored user
                                    // info.
                                    launchActivityResult(object : ResultCallback() {
                                        override fun onActivityResult(
                                            result: ActivityResult,
                                            mRequestCode: Int
                                        ) {
                                            when (result.resultCode) {
                                                Activity.RESULT_OK -> {
                                                    setResult(Activity.RESULT_OK)
                                                    onBackPressed()
                                                }

                                                Activity.RESULT_CANCELED -> {
                                                    // 取消绑定
                                                    XHLUserUtil.clearUserInfo()
                                                }
                                            }
                                        }
                                    }, BindTelephoneEmailActivity.getIntent(this@LoginActivity))
                                } else {
                                    setResult(Activity.RESULT_OK)
                                    onBackPressed()
                                }
                            }
                        }
                }
            }.login()
        }
    }

    // 更新登录方式布局及样式
    internal fun changeOption(loginWay: Int = 0) {
        // For a known mode exactly one of the three layouts is visible; any other value hides all
        // three. The default 0 is the SMS mode.
        tabSmsLayout.visibility = if (loginWay == waySmsCode) View.VISIBLE else View.GONE
        tabPasswordLayout.visibility = if (loginWay == wayPasswordCode) View.VISIBLE else View.GONE
        tabEmailLayout.visibility = if (loginWay == wayEmailCode) View.VISIBLE else View.GONE
    }

    // 更新登录方式tab样式
    private fun updateLabelStyle(loginWay: Int = 0, callback: (Int) -> Unit) {
        // Stores the mode that onClick later uses to choose the login request. The default 0
        // equals waySmsCode, which is how the no-argument call in initWidget selects SMS.
        this.loginWay = loginWay
        tabSms.setTextColor(if (loginWay == waySmsCode) colorFocused else colorNormal)
        tabPassword.setTextColor(if (loginWay == wayPasswordCode) colorFocused else colorNormal)
        tabEmail.setTextColor(if (loginWay == wayEmailCode) colorFocused else colorNormal)

        // SMS mode shows the fast_login_protocol text; password and email modes share
        // login_protocol.
        val protocol =
            getString(if (loginWay == waySmsCode) R.string.fast_login_protocol else R.string.login_protocol)
        tvProtocol.text = protocol
        // A single SpannableString collects all three link spans. Each setKeywordClickable call
        // assigns it to tvProtocol again, so the final text carries every link that matched.
        val spanString = SpannableString(protocol)

        //Web点击事件，用户协议
        setKeywordClickable(tvProtocol, spanString, protocolPattern, ProtocolClickSpan(object : OnTextViewClickListener {
            override fun clickTextView() {
                this@LoginActivity.startWebActivity(WebConfig.get().userProtocol(), getString(R.string.user_protocol))
            }

            override fun setStyle(paint: TextPaint) {
                paint.color = menuFocusedColor
                paint.isUnderlineText = false
            }
        }))

        //Web点击事件，版权信息
        setKeywordClickable(tvProtocol, spanString, copyrightPattern, ProtocolClickSpan(object : OnTextViewClickListener {
            override fun clickTextView() {
                this@LoginActivity.startWebActivity(WebConfig.get().copyrightInformation(), getString(R.string.copyright_information))
            }

            override fun setStyle(paint: TextPaint) {
                paint.color = menuFocusedColor
                paint.isUnderlineText = false
            }
        }))

        //Web点击事件，隐私政策
        setKeywordClickable(tvProtocol, spanString, secretPattern, ProtocolClickSpan(object : OnTextViewClickListener {
            override fun clickTextView() {
                this@LoginActivity.startWebActivity(WebConfig.get().privacyPolicy(), getString(R.string.privacy_policy))
            }

            override fun setStyle(paint: TextPaint) {
                paint.color = menuFocusedColor
                paint.isUnderlineText = false
            }
        }))
        // Runs after all the styling, with the same mode value that was stored above.
        callback(loginWay)
    }

    /**
     * Handles only the ids listed below; a click from any other view does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // 登录按钮
            R.id.login_submit -> {
                // The agreement checkbox gates all three submit paths, and an unchecked box only
                // shows a toast. Only the fields of the current mode are read.
                if (mCheckBox.isChecked) {
                    when (loginWay) {
                        // 短信登录
                        waySmsCode -> smsLogin(getEtText(etSmsTelephone), getEtText(etSmsCode))
                        // 密码登录
                        wayPasswordCode -> passwordLogin(getEtText(etPhoneNum), getEtText(etPwd))
                        // 邮箱登录
                        wayEmailCode -> emailCaptchaLogin(
                            getEtText(etEmailAccount),
                            getEtText(etMailCode)
                        )
                    }
                } else {
                    toast(getString(R.string.read_and_agree_procotol))
                }
            }
            // 短信获取验证码
            R.id.login_send_sms_code -> {
                val phone = getEtText(etSmsTelephone)
                // An empty number shows a prompt. Otherwise the chosen prefix goes in front, so
                // "+852" and "91234567" become "+85291234567", and the helper also gets the
                // countdown view.
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.input_phone_number))
                } else {
                    // 组合电话
                    val telephone = "${codeInfo?.code}${phone}"
                    BauhiniaHelper.get().sendSmsCode(telephone, "11", tvSmsSendCode)
                }
            }
            // 邮箱获取验证码
            R.id.login_send_email_code -> {
                val email = getEtText(etEmailAccount)
                // Both the check for an empty address and the request are in mailCode; the
                // countdown starts only after the server reply is handled there.
                mailCode(email)
            }
            // 区号选择器
            R.id.login_sms_area -> {
                // The popup is created only once: it is focusable, gets codeList, and a selection
                // updates codeInfo and the area label. Later taps reuse it and only clear the
                // title before showing it at the bottom.
                if (null == areaWindow) {
                    areaWindow = AreaPopupWindow(this).apply {
                        isFocusable = true
                        setOnOptionsSelectListener { list, options1, _, _ ->
                            // 选择区县后的区域名称。
                            codeInfo = list[options1]
                            // codeInfo becomes the list entry at the chosen index, and the label
                            // shows its description, or an empty string if codeInfo is null.
                            tvArea.text = codeInfo?.description ?: ""
                        }
                        setPicker(codeList, true)
                    }
                }
                areaWindow?.setTvTitle("")
                areaWindow?.showAtLocation(v, Gravity.BOTTOM, 0, 0)
            }
        }
    }


    // 短信验证码登录
    private fun smsLogin(phone: String, captcha: String) {
        // The phone is checked before the captcha, so when both are empty only the phone prompt
        // appears.
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.input_phone_number))
            return
        }
        if (TextUtils.isEmpty(captcha)) {
            toast(getString(R.string.input_verify_code))
            return
        }
        // 组合电话
        val telephone = "${codeInfo?.code}${phone}"
        // Uses the same prefix join as the send-code branch. The request runs in lifecycleScope,
        // so it is cancelled when the activity is destroyed, and onSuccess passes the reply to
        // loginSuccess.
        lifecycleScope.launch {
            getUserRequest()
                .captchaLogin(
                    paramMap(
                        "appId" to "44",
                        "captcha" to captcha,
                        "phone" to telephone,
                    )
                )
                .onSuccess {
                    loginSuccess(it)
                }
                .onError()
                .onFinal()
        }
    }

    // 帐号密码登录
    private fun passwordLogin(phone: String, pwd: String) {
        // This value is sent as loginName without the area prefix, unlike the SMS login.
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.input_phone_number_or_email))
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            toast(getString(R.string.input_password))
            return
        }

        // The password is sent as the result of toMD5, not as it was typed.
        lifecycleScope.launch {
            getUserRequest()
                .pwdLogin(
                    paramMap(
                        "appId" to "44",
                        "loginName" to phone,
                        "pwd" to pwd.toMD5(),
                    )
                )
                .onSuccess {
                    loginSuccess(it)
                }
                .onError()
                .onFinal()
        }
    }

    // 邮箱帐号登录
    private fun emailCaptchaLogin(email: String, captcha: String) {
        if (TextUtils.isEmpty(email)) {
            toast(getString(R.string.input_email_address))
            return
        }
        if (TextUtils.isEmpty(captcha)) {
            toast(getString(R.string.input_email_verify_code))
            return
        }

        // 获取 SessionId
        val userInfo = XHLUserUtil.getUserInfo()

        // sessionId comes from the user info read just before the coroutine starts, not from
        // anything returned by the request.
        lifecycleScope.launch {
            getUserRequest()
                .emailCaptchaLogin(
                    paramMap(
                        "sessionId" to userInfo.sessionId,
                        "appId" to "44",
                        "captcha" to captcha,
                        "email" to email,
                    )
                )
                .onSuccess {
                    loginSuccess(it)
                }
                .onError()
                .onFinal()
        }
    }

    // 获取邮箱验证码
    private fun mailCode(mail: String) {
        // Only an empty string is rejected here; the server receives any other text as it was
        // typed.
        if (mail.isEmpty()) {
            toast(getString(R.string.input_email_address))
            return
        }
        lifecycleScope.launch {
            getUserRequest()
                .mailCode(
                    paramMap(
                        "appId" to "44",
                        "email" to mail,
                        "type" to "11"
                    )
                )
                .onSuccess {
                    // The success toast and the countdown start run only inside checkReqSuccess's
                    // block for this reply.
                    it.checkReqSuccess {
                        toast(getString(R.string.send_sms_code_success_message))
                        tvEmailSendCode.start()
                    }
                }.onError()
                .onFinal()
        }
    }

    //数据保存 登录成功
    internal fun loginSuccess(resp: CustomResponse<LoginResponse>?) {
        // A null reply or null data does nothing: no result is set and the screen stays open.
        resp?.data?.let {
            // The login data is stored as JSON first, and only then do the push token upload and
            // the Bauhinia call run.
            UserUtilLoacal.updateUserInfo(it.toJson())
            PushHelper.get().uploadTPushToken()

            // 用户登录Bauhinia
            BauhiniaHelper.get().loginBauhiniaDetail(this) { details ->
                details?.let { entity ->
                    BauhiniaAccountHelper.get().saveAccountDetail(entity)
                }
                // 加上结果
                setResult(Activity.RESULT_OK)
                // Finishes with RESULT_OK inside the Bauhinia callback whether or not details came
                // back; null details only skip saving the account detail.
                finish()
            }
        }
    }

    /**
     * Guard for the Facebook success callback. It is reset on each button tap and set once a
     * server login starts.
     */
    private var facebookLogin = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarding to callbackManager is what delivers the Facebook login result to the callback
        // registered in initWidget.
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook 回调
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 高亮显示返回的关键字，且设置关键字可点击,并且添加点击事件
     * @param tv
     * @param ss
     * @param pt
     * @param cs
     */
    private fun setKeywordClickable(tv: TextView, ss: SpannableString, pt: Pattern, cs: ClickableSpan) {
        // Runs the pattern over the whole text and gives the span to each non-empty match found.
        val matcherUser = pt.matcher(ss.toString())
        while (matcherUser.find()) {
            val mark = matcherUser.group()
            if ("" != mark) {
                // The start comes from indexOf on the matched text, which is where that text first
                // occurs in the string, and the end is start plus its length. For example, a
                // 4-character mark at index 10 covers positions 10 up to 14.
                val start = ss.toString().indexOf(mark)
                val end = start + mark.length
                setClickTextView(tv, ss, start, end, cs)
            }
        }
    }

    private fun setClickTextView(tv: TextView, ss: SpannableString, start: Int, end: Int, cs: ClickableSpan) {
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text inserted at either edge.
        // The text is set again and LinkMovementMethod is attached because without that movement
        // method a ClickableSpan receives no taps.
        ss.setSpan(cs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = ss
        tv.movementMethod = LinkMovementMethod.getInstance()
    }
}
