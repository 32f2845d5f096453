/*
 * Lets a signed-in user change their password. Three fields take the current password and the new
 * one twice, and each field has an icon that toggles whether its text is shown. confirm checks the
 * fields in order and stops at the first problem with a toast. updatePwd then sends both
 * passwords, hashed with toMD5, together with the stored user token, and closes the screen when
 * the reply passes checkReqSuccess. The three Show flags remember each field's visibility state
 * between taps.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.checkNoPwd
import com.obbero.zijingcommentary.http.getUserRequest
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap

import kotlinx.coroutines.launch

class ModifyPasswordActivity : BaseAppActivity() {
    override fun getLayoutId(): Int =
        R.layout.activity_account_modify_password
    private val etOriginPwd by lazy { findViewById<EditText>(R.id.modify_password_origin_pwd) }
    private val ivOriginPwd by lazy { findViewById<ImageView>(R.id.modify_password_origin_pwd_show) }
    private val etNewPwd by lazy { findViewById<EditText>(R.id.modify_password_new_pwd) }
    private val ivNewPwd by lazy { findViewById<ImageView>(R.id.modify_password_new_pwd_show) }
    private val etNewAgainPwd by lazy { findViewById<EditText>(R.id.modify_password_new_again_pwd) }
    private val ivNewAgainPwd by lazy { findViewById<ImageView>(R.id.modify_password_new_again_pwd_show) }
    private val ivConfirm by lazy { findViewById<View>(R.id.modify_password_confirm) }
    /**
     * Each flag starts false and is flipped after every tap on its icon; it is read before the
     * flip, so pwdShowControl gets the value from before the tap.
     */
    private var originPwdShow = false
    private var newPwdShow = false
    private var newAgainPwdShow = false

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ModifyPasswordActivity::class.java))
        }
    }

    override fun initWidget() {
        ivConfirm.setOnClickListener {
            confirm()
        }
        ivOriginPwd.setOnClickListener {
            showPwd(1)
        }
        ivNewPwd.setOnClickListener {
            showPwd(2)
        }
        ivNewAgainPwd.setOnClickListener {
            showPwd(3)
        }
    }

    private fun confirm() {
        val originPwd = getEtText(etOriginPwd)
        val newPwd = getEtText(etNewPwd)
        val newAgainPwd = getEtText(etNewAgainPwd)
        // Checks run in field order and only the first failing one is reported; the
        // original-password check also passes through checkNoPwd, whose result decides whether to
        // stop here.
        if (originPwd.isNullOrEmpty().checkNoPwd()) {
            toast(getString(R.string.input_origin_password))
            return
        }
        if (newPwd.isNullOrEmpty()) {
            toast(getString(R.string.input_new_password))
            return
        }
        if (newAgainPwd.isNullOrEmpty()) {
            toast(getString(R.string.input_new_password_again))
            return
        }
        // TextUtils.equals compares the two entries as text, so the request is sent only when both
        // new-password fields match exactly.
        if (!TextUtils.equals(newPwd, newAgainPwd)) {
            toast(getString(R.string.inconsistent_password))
            return
        }
        updatePwd(originPwd, newPwd)
    }

    private fun showPwd(type: Int) {
        // Any type other than 1, 2 or 3 leaves every field and flag unchanged.
        when (type) {
            1 -> {
                pwdShowControl(originPwdShow, ivOriginPwd, etOriginPwd)
                originPwdShow = !originPwdShow
            }

            2 -> {
                pwdShowControl(newPwdShow, ivNewPwd, etNewPwd)
                newPwdShow = !newPwdShow
            }

            3 -> {
                pwdShowControl(newAgainPwdShow, ivNewAgainPwd, etNewAgainPwd)
                newAgainPwdShow = !newAgainPwdShow
            }
        }
    }

    /**
     * 修改密码
     */
    private fun updatePwd(originPwd: String, newPwd: String) {
        // The request runs in the activity's lifecycleScope, so it is cancelled if the activity is
        // destroyed before the request completes.
        lifecycleScope.launch {
            getUserRequest().updatePwd(
                paramMap(
                    "appId" to "44",
                    "pwd" to originPwd.toMD5(),
                    "newPwd" to newPwd.toMD5(),
                    "token" to UserUtilLoacal.mUserInfo.token
                )
            ).onSuccess {
                // finish is called only from inside the checkReqSuccess block, so the form stays
                // open unless the reply is accepted there.
                it.checkReqSuccess {
                    finish()
                }
            }.onError().onFinal()
        }
    }
}
