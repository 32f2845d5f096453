/*
 * Runs a single screen that either changes the account's bound phone number or closes the account,
 * chosen by the "fromWhere" intent extra. onCreate reads the stored user, masks its number and
 * sets the title, prompt and visibility of the new-number input for the chosen mode. Clicks on the
 * code button go through getCaptcha to GainPhoneCodeUtil, and the finish button goes to
 * changePhone or closeAccount. Both submit paths launch a request in lifecycleScope with a TreeMap
 * of parameters and update the local user record only on success.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.UserEntity
import com.teltavia.dbcomponent.extension.user
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.http.Request
import com.teltavia.onekeylogincomponent.utils.GainPhoneCodeUtil
import com.teltavia.onekeylogincomponent.view.CountdownView
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 更换手机号码Activity
 */
class ChangePhoneActivity2 : BaseActivity(), View.OnClickListener {
    private val commonTopBar by lazy {
        findViewById<XHLTopBar>(R.id.commonTopBar)
    }
    private val tvPrompt by lazy {
        findViewById<XHLTextView>(R.id.tvPrompt)
    }
    private val phoneLayout by lazy {
        findViewById<ConstraintLayout>(R.id.phoneLayout)
    }
    private val btnFinish by lazy {
        findViewById<Button>(R.id.btnFinish)
    }
    private val tvGetCode by lazy {
        findViewById<CountdownView>(R.id.tvGetCode)
    }
    internal val etPhoneNum by lazy {
        findViewById<EditText>(R.id.etPhoneNum)
    }
    private val etChangePhoneCode by lazy {
        findViewById<EditText>(R.id.etChangePhoneCode)
    }
    /**
     * Only the value "pushToSignOut" selects account closing; any other value, or no extra at all,
     * selects phone change.
     */
    private var fromWhere: String? = null
    private lateinit var userInfo: UserEntity
    /**
     * Masked number for display: "13812345678" gives substring(0,3) "138" and substring(7,11)
     * "5678", so "138****5678"; a stored number shorter than 11 characters gives an empty string,
     * and characters past the eleventh are dropped.
     */
    var encryptionPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.one_key_login_activity_change_phone_2)
        fromWhere = intent.getStringExtra("fromWhere")
        userInfo = XHLUserUtil.getUserInfo()
        // 手机号中间四位打码
        encryptionPhone = if (userInfo.telephone.length >= 11) {
            "${userInfo.telephone.substring(0, 3)}****${userInfo.telephone.substring(7, 11)}"
        } else {
            ""
        }
        // In closing mode the new-number input is hidden, so only the code field is filled in.
        if ("pushToSignOut" == fromWhere) {
            commonTopBar.titleText = "注销账号"
            if (null != userInfo?.telephone && !TextUtils.isEmpty(userInfo.telephone)) {
                tvPrompt.text = "当前账号绑定的手机号为：" + encryptionPhone
            }
            phoneLayout.visibility = View.GONE
        } else {
            commonTopBar.titleText = "更换手机号"
            phoneLayout.visibility = View.VISIBLE
        }
        // Runs in both modes and overwrites any prompt set above; an empty stored number shows the
        // "not yet available" message instead.
        if (!TextUtils.isEmpty(userInfo.telephone)) {
            tvPrompt.text = "当前账号绑定的手机号为：" + encryptionPhone
        } else {
            tvPrompt.text = "暂未获取到手机号码，请稍后再试"
        }
        btnFinish.setOnClickListener(this)
        tvGetCode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                // In closing mode no typed number is needed, because getCaptcha then passes the
                // mode tag with an empty number to the util.
                when {
                    ("pushToSignOut" == fromWhere ||
                            !TextUtils.isEmpty(etPhoneNum.text.toString().trim())) -> {
                        getCaptcha()
                    }
                    else -> toast("请输入手机号码")
                }
            }
            R.id.btnFinish -> {
                // Both submit paths require a non-blank code; in change mode the new-number field
                // is not checked here.
                if (TextUtils.isEmpty(etChangePhoneCode.text.toString().trim())) {
                    toast("请输入验证码")
                } else {
                    if ("pushToSignOut" == fromWhere) {
                        closeAccount()
                    } else {
                        changePhone()
                    }
                }
            }
            else -> {}
        }
    }

    private fun getCaptcha() {
        val db = XHLDb
        val user = db.user()
        // Network is checked first, then the stored user from XHLDb; either failure shows a toast
        // and no code is requested.
        if (!NetworkUtils.isConnected()) {
            toast(R.string.one_key_login_note_nonetwork_msg)
        } else {
            if (user == null) {
                toast(R.string.one_key_login_comment_fail)
            } else {
                val gainPhoneCodeUtil = GainPhoneCodeUtil()
                if ("pushToSignOut" == fromWhere) {
                    gainPhoneCodeUtil.gainPhoneCode(this, "pushToSignOut", "")
                } else {
                    gainPhoneCodeUtil.gainPhoneCode(
                        this,
                        "",
                        etPhoneNum.text.toString().trim()
                    )
                }
                // The countdown starts only when the util calls interSuccess, so a failed send
                // does not start it.
                gainPhoneCodeUtil.startTimeOut(object : GainPhoneCodeUtil.StartTimeOut {
                    override fun interSuccess() {
                        tvGetCode.start()
                    }
                })
            }
        }
    }

    private fun changePhone() {
        // TreeMap keeps the parameters ordered by key, so "captcha" comes before "loginName".
        val map = TreeMap<String, Any>()
        map["loginName"] = etPhoneNum.text.toString().trim()
        map["captcha"] = etChangePhoneCode.text.toString().trim() //验证码
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).verifyPhone(map).onSuccess {
                // Only after a successful response is the local telephone replaced with the
                // entered number, which is read from the field again at this point, before
                // RESULT_OK is returned to the caller.
                XHLDb.user().unique {
                    telephone = etPhoneNum.text.toString().trim()
                }
                setResult(RESULT_OK)
                finish()
            }.onError().onFinal()
        }
    }

    private fun closeAccount() {
        val map = TreeMap<String, Any>()
        // Sends the stored bound number, not the input field, which is hidden in this mode.
        map["telephone"] = userInfo.telephone
        map["captcha"] = etChangePhoneCode.text.toString().trim() //验证码
        lifecycleScope.launch {
            XHLNet.create(Request::class.java).closeAccount(map).onSuccess {
                toast("注销成功")
                // Clears the local record on success: id is set to 1 and avatar, nickname,
                // telephone and token become empty.
                XHLDb.user().unique {
                    id = 1
                    avatar = ""
                    nickname = ""
                    telephone = ""
                    token = ""
                }
                // Finishes every tracked activity whose class name lacks "MainActicityBottomMenu",
                // including this one, so only activities with that name are left open.
                val list = ActivityUtils.getActivityList()
                for (i in list.indices) {
                    if (!list[i].localClassName.contains("MainActicityBottomMenu")) {
                        list[i].finish()
                    }
                }
            }.onError().onFinal()
        }
    }
}
