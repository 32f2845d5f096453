/*
 * Runs a password login screen: it checks the account and password fields and an agreement
 * checkbox, then posts a signed login request and saves the returned user in the local database.
 * onCreate connects every clickable view to onClick, which picks an action by view id. The login
 * button leads to sendLogin, which builds a sorted parameter map, signs it, and starts a coroutine
 * bound to the activity lifecycle. Whether OneKeyLoginConfig.OPPENID is blank decides if a success
 * is handled as a phone login or a third-party login. After a successful save the activity waits
 * briefly, returns RESULT_OK and finishes.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.ForceCloseThird
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.showErrorTipDialog
import com.teltavia.basecomponent.extension.showLoadingDialog
import com.teltavia.basecomponent.extension.showSuccessTipDialog
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.isLetterDigit
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.combineForEncryption
import com.teltavia.basecomponent.http.onErrorFull
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.webcomponent.extension.startWebActivity
import java.util.TreeMap
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 *功能描述：登录页面
 */
class SimpleLoginActivity : BaseActivity(), View.OnClickListener {

    // 账号：手机号	/邮箱
    private val etLoginPhone by lazy { findViewById<EditText>(R.id.etLoginPhone) }

    // 密码
    private val etLoginPassword by lazy { findViewById<EditText>(R.id.etLoginPassword) }

    // 是否统一协议，隐私协议
    private val ctvIsAgree by lazy { findViewById<CheckedTextView>(R.id.ctvIsAgree) }

    // 用户协议
    private val userAgreement by lazy { findViewById<XHLTextView>(R.id.userAgreement) }

    // 隐私政策
    private val privacyPolicy by lazy { findViewById<XHLTextView>(R.id.privacyPolicy) }

    // 登录
    private val tvLogin by lazy { findViewById<XHLTextView>(R.id.tvLogin) }

    // 忘记密码
    private val forgetPassword by lazy { findViewById<XHLTextView>(R.id.forgetPassword) }

    // 手机号注册
    private val tvRegister by lazy { findViewById<XHLTextView>(R.id.tvRegister) }

    // QQ 登录
    private val tvLoginQQ by lazy { findViewById<XHLTextView>(R.id.tvLoginQQ) }

    // 微信 登录
    private val tvLoginWeChat by lazy { findViewById<XHLTextView>(R.id.tvLoginWeChat) }

    // 新浪 登录
    private val tvLoginSina by lazy { findViewById<XHLTextView>(R.id.tvLoginSina) }

    /** 第三方登录框框 */
    private val linearlayoutOtherLogin by lazy { findViewById<LinearLayout>(R.id.linearlayoutOtherLogin) }

    /**
     * Sent as the request's "type" field; a blank value is sent as an empty string.
     */
    private var mThirdLoginType = ""

    private var mThirdLoginNickname = ""

    private var mThirdLoginAvatar = ""

    /**
     * Written into the saved user's unionId when a login succeeds.
     */
    private var mThirdLoginUnionId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_login_activity_login)

        ctvIsAgree.setOnClickListener(this)
        userAgreement.setOnClickListener(this)
        privacyPolicy.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        forgetPassword.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        tvLoginQQ.setOnClickListener(this)
        tvLoginWeChat.setOnClickListener(this)
        tvLoginSina.setOnClickListener(this)

        // The third-party login row is shown only when ForceCloseThird returns true for the config
        // flag; otherwise it is hidden.
        if (Configs.thirdPartyLoginEnabled.ForceCloseThird()) {
            linearlayoutOtherLogin.show()
        } else {
            linearlayoutOtherLogin.disappear()
        }
    }

    private fun sendLogin() {
        // TreeMap keeps its keys sorted, so the order of parameters given to combineForEncryption
        // does not depend on insertion order.
        val data = TreeMap<String, Any>()

        // The sessionId comes from the stored user info, not from a new session.
        val oldUser = XHLUserUtil.getUserInfo()

        data["appId"] = Configs.appId

        data["sessionId"] = oldUser.sessionId
        data["loginName"] = etLoginPhone.text.toString().trim()
        // The trimmed password is sent as its MD5 hash, and an empty password is sent as "".
        // onClick already rejects blank passwords before calling this method.
        data["pwd"] = when {
            !TextUtils.isEmpty(etLoginPassword.text.toString().trim()) -> {
                etLoginPassword.text.toString().trim().toMD5()
            }

            else -> {
                ""
            }
        }
        // Place, longitude and latitude are fixed constants, not the device location.
        data["place"] = "重庆"
        data["lng"] = "106.559123"
        data["lat"] = "29.568295"
        // Blank values, including whitespace-only ones, become "", so each of these fields is
        // either non-blank or empty.
        data["openId"] = when {
            OneKeyLoginConfig.OPPENID.isBlank() -> ""
            else -> OneKeyLoginConfig.OPPENID
        }
        data["type"] = when {
            mThirdLoginType.isBlank() -> ""
            else -> mThirdLoginType
        }
        data["nickName"] = when {
            mThirdLoginNickname.isBlank() -> ""
            else -> mThirdLoginNickname
        }
        data["imgUrl"] = when {
            mThirdLoginAvatar.isBlank() -> ""
            else -> mThirdLoginAvatar
        }
        // The hash is built from the map as it is at this point, so any field added below this
        // line is not part of its input.
        data["hashSign"] = data.combineForEncryption().toMD5()

        // Read after onFinal returns in the same coroutine. It stays false on an error response
        // and when the password check below returns early.
        var loginSucceed = false

        lifecycleScope.launch {
            showLoadingDialog(getString(com.teltavia.basecomponent.R.string.base_template_doing_operation,getString(com.teltavia.basecomponent.R.string.base_login)))
            XHLNet.create(Request::class.java).simpleLogin(data)
                .onSuccessSimple {
                    // A blank OPPENID means an account-and-password login.
                    if (OneKeyLoginConfig.OPPENID.isBlank()) {
                        // 不是三方登录，则默认是手机号登录
                        // 只含字母数字的密码格式不符合要求时清空密码；含其他字符的密码照常登录
                        val password = etLoginPassword.text.toString().trim()
                        // For example, "abc123" matches the regex, so it is cleared if
                        // isLetterDigit returns false. The early return then skips saving the
                        // user, and the activity stays open. "ab#12" does not match the regex, so
                        // it skips this check.
                        if (password.matches("[a-zA-Z0-9]*".toRegex()) && !password.isLetterDigit()) {
                            etLoginPassword.setText("")
                            return@onSuccessSimple
                        }
                    } else {
                        // 三方登录，需要清除之前的数据
                        XHLDb.user().unique {
                            id = 1L
                            token = ""
                            avatar = ""
                            telephone = ""
                            userId = ""
                            unionId = ""
                        }
                    }

                    showSuccessTipDialog(getString(com.teltavia.basecomponent.R.string.base_template_operation_succeed,getString(com.teltavia.basecomponent.R.string.base_login)))

                    // 登陆成功，注册用户信息到数据库
                    XHLDb.user().unique {
                        id = 1L

                        userId = it.userId
                        token = it.token
                        avatar = it.imgUrl
                        nickname = it.nickName
                        telephone = it.phone

                        unionId = ""

                        // 数据库中需要存一份登陆类型
                        register = OneKeyLoginConfig.OPPENID.isNotEmpty()

                        // An existing sessionId is kept; a random UUID is generated only when it
                        // is empty.
                        if (sessionId.isEmpty()) {
                            sessionId = UUID.randomUUID().toString()
                        }

                        // The server's integer gender is mapped to the Gender enum.
                        gender = Gender.fromInt(it.gender)

                        // 当前用户是否是已实名认证的用户
                        authenticated = it.isAuthenticated

                        // 第三方登录的时候需要保存下 UnionId
                        unionId = mThirdLoginUnionId

                        // 邮箱
                        email = it.email
                    }

                    // loginSucceed runs only after the user record has been written.
                    XHLUserUtil.loginSucceed()
                    loginSucceed = true
                }.onErrorFull(false) { code, msg, throwable ->
                    if (msg.isNullOrEmpty()) {
                        showErrorTipDialog(getString(com.teltavia.basecomponent.R.string.base_template_operation_failed,getString(com.teltavia.basecomponent.R.string.base_login)))
                    } else {
                        showErrorTipDialog(msg ?: "")
                    }
                }.onFinal()
            // The 1800 ms delay keeps the success tip on screen before the result is set and the
            // activity closes.
            if (loginSucceed) {
                delay(1800)
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }


    /** 目前三方登录 QQ、微信、新浪 */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 同意/不同意
            R.id.ctvIsAgree -> {
                // Each tap flips the checkbox and swaps the login button's background. Both the
                // login path and thirdLogin read this checked state.
                if (ctvIsAgree.isChecked) {
                    ctvIsAgree.isChecked = false
                    // 未选中背景图片：simple_login_login_unclick_bg
                    tvLogin.setBackgroundResource(R.drawable.simple_login_login_unclick_bg)
                } else {
                    ctvIsAgree.isChecked = true
                    // 选中背景图片：simple_login_login_click_bg
                    tvLogin.setBackgroundResource(R.drawable.simple_login_login_click_bg)
                }
            }

            // 用户协议
            R.id.userAgreement -> {
                // The user agreement URL is fixed, while the privacy URL comes from PrivacyConfig.
                startWebActivity(
                    "https://portal.example/online/agreement/index.html", title = "用户协议"
                )
            }

            // 隐私政策
            R.id.privacyPolicy -> {
                startWebActivity(
                    PrivacyConfig.getPrivacyUrl(), title = "隐私政策"
                )
            }

            // 登录 判断输入框是否为空
            R.id.tvLogin -> {
                // Checks run in this order: account, password, then agreement. Only the first
                // failure shows a toast, and sendLogin runs only when all three pass.
                val loginName = etLoginPhone.text.toString().trim() // 用户名
                val pwd = etLoginPassword.text.toString().trim() // 密码

                // 用户名为空
                if (loginName.isBlank()) {
                    toast("请输入手机号码")

                    // 密码为空
                } else if (pwd.isBlank()) {
                    toast("请输入密码")

                } else if (!ctvIsAgree.isChecked) {
                    toast("请阅读并同意用户协议和隐私政策")
                } else {
                    sendLogin()
                }
            }

            // 忘记密码
            R.id.forgetPassword -> {
                // Opening the forgot-password screen also finishes this activity, while
                // registration below leaves it on the back stack.
                startActivity(Intent(this, ForgetPasswordUnencryptedActivity::class.java))
                finish()
            }

            // 注册按钮
            R.id.tvRegister -> {
                startActivity(Intent(this, SimpleRegisterActivity::class.java))
            }

            // 登录 QQ
            R.id.tvLoginQQ -> thirdLogin(ShareItemType.QQ)

            // 登录 微信
            R.id.tvLoginWeChat -> thirdLogin(ShareItemType.Weixin)

            // 登录 新浪
            R.id.tvLoginSina -> thirdLogin(ShareItemType.Sina)
        }
    }

    /**
     * 第三方登录
     */
    private fun thirdLogin(type: ShareItemType) {
        // Without the agreement checked, the method shows a toast and returns.
        if (!ctvIsAgree.isChecked) {
            toast("请阅读并同意用户协议和隐私政策")
            return
        }
    }


}
