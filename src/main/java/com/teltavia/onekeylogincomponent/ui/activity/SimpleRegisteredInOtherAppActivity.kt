/*
 * Lets a user sign in with a phone number and password. The hint view shows the phoneNum extra,
 * and the login button checks both fields before sending a sorted parameter map with an MD5 of the
 * password through the Request service in lifecycleScope. On success the user record with id 1 is
 * rewritten from the response, RESULT_OK is set and the activity finishes. Forget-password opens
 * ForgetPasswordEncryptionActivity instead.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.isLetterDigit
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccessSimple
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.Gender
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.config.OneKeyLoginConfig
import com.teltavia.onekeylogincomponent.http.Request
import java.util.UUID
import kotlinx.coroutines.launch

class SimpleRegisteredInOtherAppActivity : BaseActivity(), View.OnClickListener {

    private val etUserPhone by lazy { findViewById<AppCompatEditText>(R.id.etUserPhone) }
    private val etPassword by lazy { findViewById<AppCompatEditText>(R.id.etPassword) }
    private val hintRegisterLocation by lazy { findViewById<XHLTextView>(R.id.hintRegisterLocation) }
    private val forgetPassword by lazy { findViewById<XHLTextView>(R.id.forgetPassword) }
    private val tvLogin by lazy { findViewById<XHLTextView>(R.id.tvLogin) }

    /**
     * Wiring runs in the View overload of setContentView rather than in onCreate. The call below
     * uses the layout-resource overload, which is a different method, so it does not re-enter this
     * one.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        setContentView(R.layout.simple_login_activity_register_in_other_app)
        forgetPassword.setOnClickListener(this)
        tvLogin.setOnClickListener(this)

        // getStringExtra returns null when the intent has no phoneNum extra.
        hintRegisterLocation.text = intent.getStringExtra("phoneNum")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forgetPassword -> {
                startActivity(
                    Intent(
                        this,
                                ForgetPasswordEncryptionActivity::class.java
                    )
                )
            }
            R.id.tvLogin -> {
                checkMessage()
            }

        }
    }

    private fun checkMessage() {
        // Input is trimmed before the check, so whitespace-only text counts as empty and stops the
        // request with a toast.
        if (etUserPhone.text.toString().trim().isBlank()) {
            toast("请输入手机号码")
            return
        }
        if (etPassword.text.toString().trim().isBlank()) {
            toast("请输入密码")
            return
        }
        sendLogin()
    }

    private fun sendLogin() {
        // A sorted map, so the parameters iterate in alphabetical key order whatever the insertion
        // order.
        val map = sortedMapOf<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = user.sessionId
        map["loginName"] = etUserPhone.text.toString().trim()
        val input = etPassword.text.toString().trim()
        //将输入的密码转成MD5摘要
        val digest = if (!TextUtils.isEmpty(input)) {
            //将输入内容转换成MD5
            input.toMD5()
        } else {
            ""
        }
        // checkMessage rejects blank passwords, so the empty-string branch above is not reached
        // from the login button. Only the MD5 digest is sent, never the plain text.
        map["pwd"] = digest
        // Place and coordinates are fixed values and are not read from the device.
        map["place"] = "重庆"
        map["lng"] = "106.559123"
        map["lat"] = "29.568295"


        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .simpleLogin(map)
                .onSuccessSimple(
                    operation = {
                        if (OneKeyLoginConfig.OPPENID.isBlank()) {
                            // With no OPPENID set, a password made only of ASCII letters and
                            // digits that isLetterDigit rejects clears the field and returns
                            // early. This skips the toast, the save and finish.
                            val password = etPassword.text.toString().trim()
                            if (password.matches("[a-zA-Z0-9]*".toRegex()) && !password.isLetterDigit()) {
                                etPassword.setText("")
                                return@onSuccessSimple
                            }
                        } else {
                            // With an OPPENID set, the stored token, avatar, phone, userId and
                            // unionId are blanked first. The write below then overwrites all of
                            // these except unionId.
                            XHLDb.user().unique {
                                id = 1
                                token = ""
                                avatar = ""
                                telephone = ""
                                userId = ""
                                unionId = ""
                            }
                        }
                        this@SimpleRegisteredInOtherAppActivity.toast("登录成功")
                        XHLDb.user().unique {
                            // Writes the response fields into the record with id 1, the same id
                            // blanked above.
                            id = 1
                            userId = it.userId
                            token = it.token
                            avatar = it.imgUrl
                            nickname = it.nickName
                            telephone = it.phone
                            // An existing sessionId is kept, and a random UUID is assigned only
                            // when none is stored.
                            if (sessionId.isEmpty()) {
                                sessionId = UUID.randomUUID().toString()
                            }
                            gender = Gender.fromInt(it.gender)
                            email = it.email
                        }
                        setResult(RESULT_OK, Intent())
                        this@SimpleRegisteredInOtherAppActivity.finish()
                    }
                )
                .onError()
                .onFinal()
        }

    }
}
