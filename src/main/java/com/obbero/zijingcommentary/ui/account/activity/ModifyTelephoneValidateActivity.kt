/*
 * Verifies the signed-in user before a phone-number change, by either an SMS code or the account
 * password. The two tabs set `type` through updateLabelStyle, which recolours the labels and then
 * calls changeOption to show only the matching input row. The next-step button checks that the
 * selected method's input is non-empty, then sends both inputs to changePhoneFirstStep. A
 * successful response registers the top activity under "change_phone_num" and opens
 * ModifyTelephoneSubmitActivity with the unhashed password.
 */
package com.obbero.zijingcommentary.ui.account.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.http.helper.BauhiniaHelper
import com.obbero.zijingcommentary.http.userRequest
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.teltavia.basecomponent.extension.checkReqSuccess
import com.teltavia.basecomponent.extension.toMD5
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.http.paramMap
import com.teltavia.onekeylogincomponent.view.CountdownView

import kotlinx.coroutines.launch

class ModifyTelephoneValidateActivity : BaseAppActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ModifyTelephoneValidateActivity::class.java))
        }
    }

    /**
     * Visibility toggle state, passed to pwdShowControl before each flip, so the first tap passes
     * false.
     */
    private var pwdShowControl = false
    /**
     * typeCode (0) and typePwd (1) must match the literal 0 and 1 tested in updateLabelStyle and
     * changeOption, or the selected tab and the visible row drift apart.
     */
    private var typeCode = 0;

    override fun getLayoutId(): Int = R.layout.activity_account_modify_telephone_validate
    private val tvPhone by lazy { findViewById<TextView>(R.id.modify_telephone_current_telephone) }//手机号
    private val tvVerify by lazy { findViewById<TextView>(R.id.modify_telephone_menu_sms_verify) }//短信验证
    private val tvPwd by lazy { findViewById<TextView>(R.id.modify_telephone_menu_password_verify) }//密码验证
    private val tvCode by lazy { findViewById<CountdownView>(R.id.modify_telephone_send_sms) }//发送短信
    private val etCode by lazy { findViewById<EditText>(R.id.modify_telephone_code) }//验证码
    private val etPwd by lazy { findViewById<EditText>(R.id.modify_telephone_password) }//密码
    private val llCode by lazy { findViewById<LinearLayout>(R.id.modify_telephone_verify_layout) }//验证码布局
    private val llPwd by lazy { findViewById<LinearLayout>(R.id.modify_telephone_password_layout) }//密码布局
    private val ivPwdShow by lazy { findViewById<ImageView>(R.id.modify_telephone_password_show) }//密码显示
    private val typePwd = 1
    /**
     * Starts on the SMS method, matching the initial updateLabelStyle call in initWidget.
     */
    private var type = typeCode
    private val colorFocused by lazy { ContextCompat.getColor(this, R.color.c636BF6) }
    private val colorNormal by lazy { ContextCompat.getColor(this, R.color.c99) }

    override fun initWidget() {
        tvPhone.text = encryptPhone(UserUtilLoacal.mUserInfo.telephone)
        findViewById<TextView>(R.id.modify_telephone_next_step).setOnClickListener {
            nextStep(etCode.getEtText(), etPwd.getEtText())
        }
        // Selects the SMS tab on start, so only the code row is visible at first.
        updateLabelStyle(typeCode) { type -> changeOption(type) }
        tvVerify.setOnClickListener { updateLabelStyle(typeCode) { type -> changeOption(type) } }
        tvPwd.setOnClickListener { updateLabelStyle(typePwd) { type -> changeOption(type) } }
        tvCode.setOnClickListener {
            // The code goes to the stored telephone, not to any number typed on this screen.
            BauhiniaHelper.get().sendSmsCode(UserUtilLoacal.mUserInfo.telephone, "4", tvCode)
        }
        // Passes the old state, then negates it, so each tap alternates the value given to
        // pwdShowControl.
        ivPwdShow.setOnClickListener { pwdShowControl(pwdShowControl, ivPwdShow, etPwd);pwdShowControl = !pwdShowControl }
    }

    /**
     * Stores the type before invoking the callback, so a later nextStep reads the tab the user
     * last picked.
     */
    private fun updateLabelStyle(type: Int = 0, callback: (type: Int) -> Unit) {
        this.type = type
        tvVerify.setTextColor(if (type == 0) colorFocused else colorNormal)
        tvPwd.setTextColor(if (type == 1) colorFocused else colorNormal)
        callback.invoke(type)
    }

    /**
     * Any value other than 0 or 1 hides both the code and password rows.
     */
    fun changeOption(loginWay: Int = 0) {
        llCode.visibility = if (loginWay == 0) View.VISIBLE else View.GONE
        llPwd.visibility = if (loginWay == 1) View.VISIBLE else View.GONE
    }

    private fun nextStep(captcha: String, pwd: String) {
        // Only the selected method's input is required; a type outside typeCode and typePwd does
        // nothing.
        when (type) {
            typeCode -> {
                when {
                    captcha.isEmpty() -> toast(getString(R.string.input_verify_code))
                    else -> changePhoneFirstStep(captcha, pwd)
                }
            }
            typePwd -> {
                when {
                    pwd.isEmpty() -> toast(getString(R.string.input_password))
                    else -> changePhoneFirstStep(captcha, pwd)
                }
            }
        }
    }

    private fun changePhoneFirstStep(captcha: String, pwd: String) {
        val map = mutableMapOf<String, Any>()
        lifecycleScope.launch {
            // Both inputs are sent whichever tab is active, so the password is MD5-hashed even
            // when empty in SMS mode.
            userRequest.changePhoneFirstStep(paramMap(
                    Pair("appId", "44"),
                    Pair("loginName", UserUtilLoacal.mUserInfo.telephone),
                    Pair("pwd", pwd.toMD5()),
                    Pair("sessionId", UserUtilLoacal.mUserInfo.sessionId),
                    Pair("token", UserUtilLoacal.mUserInfo.token),
                    Pair("captcha", captcha),
            )).onSuccess {
                // The follow-up screen opens only when checkReqSuccess accepts the response.
                it.checkReqSuccess {
                    // The current top activity joins the "change_phone_num" group before the
                    // submit screen opens.
                    ActivityManagerUtil.get().addToActionGroup("change_phone_num", topAct)
                    ModifyTelephoneSubmitActivity.launch(topAct, pwd)
                }
            }.onError().onFinal()
        }
    }
}
