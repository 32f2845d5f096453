/*
 * Collects the old phone number and password and checks locally that neither is empty. It then
 * checks them with the server and moves on to SimpleChangePhoneCodeActivity only when the server
 * accepts them. The request runs in lifecycleScope, so it is cancelled if the activity is
 * destroyed first.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.usercomponent.databinding.UserActivitySimpleChangePhoneNumberBinding
import com.teltavia.usercomponent.http.Request
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 *   @describe 更换手机号码：验证原手机号和密码，再到验证码页面填写新手机号
 */
class SimpleChangePhoneActivity : BaseActivity() {

    private lateinit var binding: UserActivitySimpleChangePhoneNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserActivitySimpleChangePhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both inputs are trimmed, and the phone is checked before the password, so one tap shows
        // at most one toast.
        binding.tvNext.setOnClickListener {
            val phone = binding.etOldLoginPhone.text.toString().trim()
            val pwd = binding.etLoginPassword.text.toString().trim()
            when {
                phone.isEmpty() -> toast("请输入原手机号")
                pwd.isEmpty() -> toast("请输入密码")
                else -> checkPhone(phone, pwd)
            }
        }
    }

    // 验证 原手机号
    private fun checkPhone(phone: String, pwd: String) {
        // TreeMap keeps the parameter keys sorted. The password leaves this screen only as its
        // toMD5 digest.
        val params = TreeMap<String, Any>().apply {
            put("appId", Configs.appId)
            put("sessionId", XHLUserUtil.getSessionId())
            put("loginName", phone)
            put("pwd", pwd.toMD5())
        }
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).checkPhone(params).onSuccess {
                startActivity(Intent(this@SimpleChangePhoneActivity, SimpleChangePhoneCodeActivity::class.java))
                // finish takes this screen off the back stack, so going back from the code page
                // skips the old-number check.
                finish()
            }.onError().onFinal()
        }
    }
}
