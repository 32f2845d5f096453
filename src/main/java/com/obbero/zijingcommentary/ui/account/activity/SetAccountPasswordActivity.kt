/*
 * Lets a user set a new account password: the two fields are read when the confirm view is tapped
 * and checked locally, and only if they match is a request sent. The password goes out as its MD5
 * hash with the stored user token, and the screen closes only inside the checkReqSuccess block.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import kotlinx.coroutines.launch

class SetAccountPasswordActivity : BaseAppActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SetAccountPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val layoutId = R.layout.activity_mine_set_account_password
    /**
     * Resolved lazily on first read: confirm is first read in initWidget, and the two fields only
     * when it is tapped.
     */
    private val etPasswordNew by lazy { findViewById<EditText>(R.id.set_account_password_new) }
    private val etPasswordNewAgain by lazy { findViewById<EditText>(R.id.set_account_password_again) }
    private val confirm by lazy { findViewById<View>(R.id.set_account_password_confirm) }

    override fun getLayoutId() = layoutId

    override fun initWidget() {
        super.initWidget()
        confirm.setOnClickListener {
            confirm(etPasswordNew.getEtText(), etPasswordNewAgain.getEtText())
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message: empty first
     * field, then empty second field, then a mismatch, so "abc" with an empty repeat reports the
     * missing repeat, not the mismatch.
     */
    private fun confirm(pwd: String, pwdAgain: String) {
        if (pwd.isEmpty()) {
            toast(getString(R.string.input_new_password))
            return
        }

        if (pwdAgain.isEmpty()) {
            toast(getString(R.string.input_new_password_again))
            return
        }

        if (!TextUtils.equals(pwd, pwdAgain)) {
            toast(getString(R.string.inconsistent_password))
            return
        }

        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed before
        // it completes.
        lifecycleScope.launch {
            userRequest
                .setPassword(
                    paramMap(
                        "appId" to "44",
                        "pwd" to pwd.toMD5(),
                        "token" to UserUtilLoacal.mUserInfo.token
                    )
                )
                .onSuccess {
                    it.checkReqSuccess {
                        finish()
                    }
                }
                .onError()
                .onFinal()

        }
    }

}
