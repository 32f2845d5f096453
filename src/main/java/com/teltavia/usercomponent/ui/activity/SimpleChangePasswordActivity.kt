/*
 * Lets a signed-in user change the login password. A tap on the confirm button runs a chain of
 * checks on the three text fields. Only if all checks pass does changePassword post the hashed old
 * and new passwords with the app id and current token. On code 0 the stored login details are
 * cleared, the login screen opens and this screen closes with RESULT_OK.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope

import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request

import java.util.TreeMap

import kotlinx.coroutines.launch

class SimpleChangePasswordActivity :BaseActivity(), View.OnClickListener {
    //旧密码
    private val etOldLoginPassword: AppCompatEditText by lazy {
        findViewById(R.id.etOldLoginPassword)
    }
    //新密码
    private val etNewLoginPassword: AppCompatEditText by lazy {
        findViewById(R.id.etNewLoginPassword)
    }
    //新密码确认
    private val etConfirmNewLoginPassword: AppCompatEditText by lazy {
        findViewById(R.id.etConfirmNewLoginPassword)
    }

    private val tvConfirmChange : XHLTextView by lazy {
        findViewById(R.id.tvConfirmChange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_simple_change_password)
        // The view fields are lazy and resolve on first use, so none may be touched before
        // setContentView above.
        tvConfirmChange.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvConfirmChange -> {
                // Checks run in order and only the first failure is shown. Every comparison uses
                // trimmed text, so "abc " and "abc" count as the same password for both the match
                // check and the old-equals-new check.
                if (etOldLoginPassword.text.toString().trim().isEmpty()) {
                    toast("请输入旧密码")
                }
                else if (etNewLoginPassword.text.toString().trim().isEmpty()) {
                    toast("请输入新密码")
                }
                else if (etConfirmNewLoginPassword.text.toString().trim().isEmpty()) {
                    toast("请输入确认新密码")
                }
                else if (etNewLoginPassword.text.toString()
                        .trim() != etConfirmNewLoginPassword.text.toString().trim()){
                    toast("新密码输入不一致，请重新输入")
                }
                else if (etOldLoginPassword.text.toString()
                    .trim() == etNewLoginPassword.text.toString().trim()){
                    toast("旧密码不能和新密码相同，请重新输入")
                }
                else {
                    changePassword()
                }
            }
        }
    }

    private fun changePassword() {

        // TreeMap keeps its keys sorted, so the params iterate as appId, newPwd, pwd, token
        // whatever the insertion order.
        val params = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        params["appId"] = Configs.appId
        params["token"] = userInfo.token
        params["pwd"] = etOldLoginPassword.text.toString().trim().toMD5()
        // The confirm field is read here; after the match check in onClick its trimmed text equals
        // the new-password field's, so both would give the same hash.
        params["newPwd"] = etConfirmNewLoginPassword.text.toString().trim().toMD5()
        // lifecycleScope ties the request to this activity, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .changePassword(params)
                .onSuccess(listOf(0, 999992)) {
                    // Only codes 0 and 999992 have a branch; any other code reaching this block
                    // does nothing.
                    when (it.code) {
                        0 -> {
                            toast("密码修改成功,请重新登录")
                            // Blanking the saved token, avatar and telephone logs the user out
                            // locally before the login screen opens.
                            XHLDb.user().unique {
                                token = ""
                                avatar = ""
                                telephone = ""
                            }
                            startLoginActivity()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        // Here the login screen opens, but this activity is neither finished nor
                        // given a result, so it stays on the back stack.
                        999992 -> {
                            startLoginActivity()
                        }
                    }
                }
                .onError()
                .onFinal()
        }
    }
}
