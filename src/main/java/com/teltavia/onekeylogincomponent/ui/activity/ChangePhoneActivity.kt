package com.teltavia.onekeylogincomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.utils.GainPhoneCodeUtil
import com.teltavia.onekeylogincomponent.view.CountdownView
import com.teltavia.webcomponent.extension.startWebActivityForResult
import kotlinx.coroutines.launch
import java.util.TreeMap

//修改手机号第一步
class ChangePhoneActivity : BaseActivity(), View.OnClickListener {

    private lateinit var userInfo: UserEntity
    var showPassword = false
    var position = 0
    private val tvMessageLogin: XHLTextView by lazy {
        findViewById<XHLTextView>(R.id.tvMessageLogin)
    }//短信验证码登陆

    private val tvPasswordLogin: XHLTextView by lazy {
        findViewById<XHLTextView>(R.id.tvPasswordLogin)
    }//密码登陆

    private val tvGetCode: CountdownView by lazy {
        findViewById<CountdownView>(R.id.tvGetCode)
    }//获取验证码

    private val btnNext: Button by lazy {
        findViewById<Button>(R.id.btnNext)
    } //下一步

    private val ivSeePassword: XHLImageView by lazy {
        findViewById<XHLImageView>(R.id.ivSeePassword)
    }//密文

    private val tvPrompt: XHLTextView by lazy {
        findViewById<XHLTextView>(R.id.tvPrompt)
    }//提示文字

    private val rlPhoneCode: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rlPhoneCode)
    }

    private val rlPassword: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rlPassword)
    }

    private val view: View by lazy {
        findViewById<View>(R.id.view)
    }

    private val etPassword: EditText by lazy {
        findViewById<EditText>(R.id.etPassword)
    }

    private val etPhoneCode: EditText by lazy {
        findViewById<EditText>(R.id.etPhoneCode)
    }

    var hasPassword = "1" //用户是否已经有密码   0没密码  1有

    lateinit var startActivity: ActivityResultLauncher<Intent>

    var encryptionPhone = "" //加密后的手机号

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_key_login_activity_change_phone)

        tvMessageLogin.setOnClickListener(this)
        tvPasswordLogin.setOnClickListener(this)
        tvGetCode.setOnClickListener(this)
        btnNext.setOnClickListener(this)
        ivSeePassword.setOnClickListener(this)

        userInfo = XHLUserUtil.getUserInfo()

        if (!TextUtils.isEmpty(userInfo.telephone)) {
            encryptionPhone = (userInfo.telephone.substring(0, 3) + "****"
                    + userInfo.telephone.substring(7, 11))
            tvPrompt.text = "为了保证您的账号安全，需要验证您的身份。当前账号绑定的手机号为：$encryptionPhone"
        } else {
            tvPrompt.text = "为了保证您的账号安全，需要验证您的身份。当前账号绑定的手机号为：暂未获取到手机号码，请稍后再试"
        }

        when (hasPassword) {
            "0" -> {
                rlPhoneCode.visibility = View.VISIBLE
                rlPassword.visibility = View.GONE
                view.visibility = View.GONE
                tvPasswordLogin.visibility = View.GONE
            }

            "1" -> {
                rlPhoneCode.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
                tvPasswordLogin.visibility = View.VISIBLE
                rlPassword.visibility = View.GONE
            }

            else -> {

            }
        }

        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvMessageLogin -> { //短信验证码登录
                position = 0
                rlPhoneCode.visibility = View.VISIBLE
                rlPassword.visibility = View.GONE
                controlColor(tvMessageLogin, R.color.one_key_login_color_de151d)
                controlColor(tvPasswordLogin, R.color.one_key_login_color_888888)
            }

            R.id.tvPasswordLogin -> { //密码登录
                position = 1
                rlPhoneCode.visibility = View.GONE
                rlPassword.visibility = View.VISIBLE
                controlColor(tvMessageLogin, R.color.one_key_login_color_888888)
                controlColor(tvPasswordLogin, R.color.one_key_login_color_de151d)
            }

            R.id.tvGetCode -> { //获取验证码
                val url = NewsEntity.fromUrl(Configs.picVerification)
                startWebActivityForResult(
                    url,
                    WebViewIntentParam.of {
                        hideTopShareButton = true
                        hideBottomBar = true
                        titleTop = getString(com.teltavia.basecomponent.R.string.man_machine_verification)
                        webTitleAllowed = false
                    }
                ) {
                    it.getStringExtra("VERIFICATION_CODE")?.let { code -> getMessCode(code) }
                }
            }

            R.id.btnNext -> { //下一步
                if (TextUtils.isEmpty(etPhoneCode.text.toString().trim()) && TextUtils.isEmpty(
                        etPassword.text.toString().trim()
                    )
                ) {
                    when (position) {
                        0 -> {
                            toast("请输入验证码")
                        }
                        1 -> {
                            toast("请输入密码")
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            checkPhoneFromCode()
                        }
                        1 -> {
                            checkPhoneFromPassword()
                        }
                    }
                }
            }

            R.id.ivSeePassword -> { //是否显示密码
                if (!showPassword) {
                    ivSeePassword.setImageResource(R.drawable.one_key_login_icon_see_password_1)
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    etPassword.setSelection(etPassword.text.length)
                } else {
                    ivSeePassword.setImageResource(R.drawable.one_key_login_icon_see_password)
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                    etPassword.setSelection(etPassword.text.length)
                }
                showPassword = !showPassword
                etPassword.postInvalidate()
            }

            else -> {}
        }
    }

    //获取验证码
    private fun getMessCode(captchaVerification: String) {
        val gainPhoneCodeUtil = GainPhoneCodeUtil()
        if (TextUtils.isEmpty(userInfo.telephone)) {
            toast("暂未获取到手机号码，请稍后再试")
            return
        }
        gainPhoneCodeUtil.gainPhoneCode(this, 19, userInfo.telephone,
            captchaVerification
        )
        gainPhoneCodeUtil.startTimeOut(object : GainPhoneCodeUtil.StartTimeOut {
            override fun interSuccess() {
                tvGetCode.start()
            }
        })
    }

    private fun controlColor(v: View, i: Int) {
        val tv = v as TextView
        tv.setTextColor(ContextCompat.getColor(this, i))
    }

    //短信验证码验证手机
    private fun checkPhoneFromCode() {
        val params: TreeMap<String, Any> = TreeMap()
        params["telephone"] = userInfo.telephone
        params["appId"] = Configs.appId //平台Id
        params["captcha"] = etPhoneCode.text.toString().trim()
        params["type"] = 19
        lifecycleScope.launch {
            
            XHLNet.create(Request::class.java)
                .verifyCaptcha(params)
                .onSuccess {
                    startActivity.launch(
                        Intent(
                            this@ChangePhoneActivity, ChangePhoneActivity2::class.java
                        )
                    )
                }.onError()
                .onFinal()
        }
    }

    //密码验证手机
    private fun checkPhoneFromPassword() {
        val params: TreeMap<String, Any> = TreeMap()
        params["loginName"] = userInfo.telephone
        params["pwd"] = etPassword.text.toString().trim().toMD5()
        lifecycleScope.launch {
            
            XHLNet.create(Request::class.java)
                .verifyPhonePassword(params)
                .onSuccess {
                    startActivity.launch(
                        Intent(
                            this@ChangePhoneActivity, ChangePhoneActivity2::class.java
                        )
                    )
                }.onError()
                .onFinal()
        }
    }
}
