/*
 * Screen for changing the signed-in user's email. The clear icon empties the field. The finish
 * button checks the trimmed text, first that it is not empty and then that it is an email, before
 * sending it with the app id, session id and token. The success handler is given codes 0 and
 * 999992. Code 0 stores the new email locally and returns RESULT_OK to the caller, while 999992
 * opens the login screen. Views are lazy lookups, first touched after setContentView in onCreate.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.isEmail
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLImageView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * remark:修改用户邮箱页面
 */
class ChangeUserEmailActivity : BaseActivity(), View.OnClickListener {

    /**
     * The field is read on submit and again inside the success callback. So the stored email is
     * the field's text when the response arrives, not when the request was sent.
     */
    val etUserEmail: AppCompatEditText by lazy { findViewById(R.id.etUserEmail) }

    private val ivClearContent: XHLImageView by lazy { findViewById(R.id.ivClearContent) }

    private val btnFinish: Button by lazy { findViewById(R.id.btnFinish) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_change_user_email)

        ivClearContent.setOnClickListener(this)
        btnFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (id) {
            R.id.ivClearContent -> {
                etUserEmail.setText("")
            }
            R.id.btnFinish -> {
                // The empty check comes first, so a blank field gets its own message instead of
                // the format error.
                if (etUserEmail.text.toString().trim().isEmpty()) {
                    toast("邮箱不能为空")
                    return
                }
                if (!etUserEmail.text.toString().trim().isEmail()) {
                    toast("请输入正确的邮箱地址")
                    return
                }
                //修改邮箱
                initChangeUserEmail()
            }
        }
    }

    /**
     * 修改用户邮箱
     */
    private fun initChangeUserEmail() {
        // TreeMap keeps the keys in sorted order: appId, email, sessionId, token.
        val params = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        params["appId"] = Configs.appId
        params["sessionId"] = userInfo.sessionId
        params["token"] = userInfo.token
        params["email"] = etUserEmail.text.toString().trim()
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .changeEmail(params)
                .onSuccess(listOf(0,999992)){
                    // Each of the two codes handed to onSuccess has its own branch here.
                    when(it.code) {
                        0 -> {
                            // The email assignment, setResult and finish all run inside the block
                            // given to unique. The screen closes only if that block runs.
                            XHLDb.user().unique {
                                email = etUserEmail.text.toString().trim()
                                // The intent carries no extras, so the caller learns only of
                                // RESULT_OK and must reread the email itself.
                                val intent = Intent()
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        }
                        999992 -> {
                            // This screen is not finished, so it remains under the login screen.
                            startLoginActivity()
                        }
                    }
                }.onError()
                .onFinal()
        }
    }

}
