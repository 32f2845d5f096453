/*
 * Shows which login methods the signed-in user has linked (a phone number and the third-party
 * platforms) and lets them bind, change or unbind each one. getTabs fetches a status per row code
 * and stores it in the mBind*Statue fields, and showSBUI renders each status as the row's label.
 * onClick reads those fields to choose between the bind-phone screens, a third-party login, an
 * unbind confirmation or a prompt to bind a phone first. A successful third-party login reaches
 * bindThirdAccount through umAuthListener, and each bind or unbind that succeeds calls getTabs
 * again. mAccountType is set when a row is tapped and is read later by the login callback and the
 * unbind dialog.
 */
package com.teltavia.usercomponent.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.entity.component.ShareItemType
import com.teltavia.basecomponent.extension.ForceCloseThird
import com.teltavia.basecomponent.extension.color
import com.teltavia.basecomponent.extension.disappear
import com.teltavia.basecomponent.extension.settingPhone
import com.teltavia.basecomponent.extension.show
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.universal.XHLTextView
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.config.UserConfig
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivity
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * - @description:账户管理界面
 *   实现三方登录,应用内绑定/解绑账号信息,主线程回调
 *   三方登录平台 : 微信 --> 21  QQ --> 20 新浪 --> 30
 */
class AccountManagementActivity : BaseActivity(), View.OnClickListener {
    // 适配 RegisterForActivityResult
    private lateinit var startActivity: ActivityResultLauncher<Intent>
    // 手机号码
    internal val sbAMTelPhone: SettingBar by lazy { findViewById(R.id.sbAMTelPhone) }
    // 微信号码
    internal val sbAMWChat: SettingBar by lazy { findViewById(R.id.sbAMWChat) }
    // qq
    internal val sbAMQQ: SettingBar by lazy { findViewById(R.id.sbAMQQ) }
    // sina
    internal val sbAMSina: SettingBar by lazy { findViewById(R.id.sbAMSina) }
    // 注销账号
    private val sbAMWriteOff: SettingBar by lazy { findViewById(R.id.sbAMWriteOff) }
    // 绑定状态
    internal var mBindPhoneStatue = -1
    /**
     * All four statuses start at -1 and stay there until getTabs fills them. onClick acts on a
     * third-party row only when its status is 0, 1 or 6, so tapping WeChat, QQ or Sina before the
     * first response does nothing. The phone row only tests for 0, so at -1 a tap opens
     * SimpleChangePhoneActivity.
     */
    internal var mBindQQStatue = -1
    internal var mBindWXStatue = -1
    internal var mBindSinaStatue = -1
    // 平台类型 微信 --> 21  QQ --> 20 新浪 --> 30
    private var mAccountType: String =""
    //友盟授权api
    private lateinit var mShareApi: UMShareAPI

    /**
     * setContentView must run before any SettingBar property is read, because each lazy getter
     * calls findViewById on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_management)
        // All five rows share this activity as their listener, and onClick tells them apart by
        // view id.
        sbAMTelPhone.setOnClickListener(this)
        sbAMWChat.setOnClickListener(this)
        sbAMQQ.setOnClickListener(this)
        sbAMSina.setOnClickListener(this)
        sbAMWriteOff.setOnClickListener(this)
        // 第三方登录配置
        if (UserConfig.thirdPartyLoginEnabled) {
            sbAMWChat.show()
            sbAMQQ.show()
            sbAMSina.show()
        } else {
            sbAMWChat.disappear()
            sbAMQQ.disappear()
            sbAMSina.disappear()
        }
        // This check runs after the thirdPartyLoginEnabled block and always sets Sina's visibility
        // again, so the Sina row depends only on this result and not on the earlier flag.
        if(UserConfig.sinaBindEnabled.ForceCloseThird()){
            sbAMSina.show()
        }else{
            sbAMSina.disappear()
        }
        // 获取友盟分享实例
        mShareApi = UMShareAPI.get(this)
        //  绑定/更换手机号返回后刷新
        startActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_OK from a bind or change phone screen triggers a reload, so backing
                // out of those screens leaves the current labels as they are.
                if (it.resultCode == RESULT_OK) {
                    getTabs()
                }
            }
        // Loads the statuses on the first launch, before the user can act on any row.
        getTabs()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.sbAMTelPhone -> {
                // Status 0 means no phone is bound, so the bind screen opens. Any other value,
                // including -1 before loading, opens the change-phone screen. For example, a
                // status of 1 leads to SimpleChangePhoneActivity.
                if (mBindPhoneStatue == 0) {
                    val bindPhoneIntent = Intent()
                    bindPhoneIntent.setClass(
                        this,
                        BindPhoneNumberActivity::class.java
                    )
                    startActivity.launch(bindPhoneIntent)
                } else {
                    val bindPhoneIntent = Intent()
                    bindPhoneIntent.setClass(
                        this,
                        SimpleChangePhoneActivity::class.java
                    )
                    startActivity.launch(bindPhoneIntent)
                }
            }
            R.id.sbAMWChat -> {
                // mAccountType has to be set here, before the login or dialog starts, because
                // umAuthListener.onComplete and unBindThirdDialog read it later to tell the server
                // which platform is meant.
                mAccountType = "21"
                // Binding needs a phone first. With WeChat at 0 and the phone at 0 the user gets
                // the bind-phone prompt. With the phone bound, the WeChat login starts, and its
                // result arrives in umAuthListener.
                if (mBindWXStatue == 0) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        XHLShareUtil.loginWithThirdParty(
                            this,
                            ShareItemType.Weixin,
                            umAuthListener
                        )
                    }

                } else if (mBindWXStatue == 1 || mBindWXStatue == 6) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        unBindThirdDialog()
                    }
                }
            }
            R.id.sbAMQQ -> {
                // This branch follows the same decision order as the WeChat branch but uses the QQ
                // status and login type.
                mAccountType = "20"
                if (mBindQQStatue == 0) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        XHLShareUtil.loginWithThirdParty(
                            this,
                            ShareItemType.QQ,
                            umAuthListener
                        )
                    }
                } else if (mBindQQStatue == 1 || mBindQQStatue == 6) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        unBindThirdDialog()
                    }
                }
            }
            R.id.sbAMSina -> {
                // This branch repeats the same flow for Sina, using its own status field and share
                // type.
                mAccountType = "30"
                if (mBindSinaStatue == 0) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        XHLShareUtil.loginWithThirdParty(
                            this,
                            ShareItemType.Sina,
                            umAuthListener
                        )
                    }
                } else if (mBindSinaStatue == 1 || mBindSinaStatue == 6) {
                    if (mBindPhoneStatue == 0) {
                        gotoBindPhoneDialog()
                    } else {
                        unBindThirdDialog()
                    }
                }
            }
            // 跳转注销账号
            R.id.sbAMWriteOff -> {
                // Account deletion is handled by a web page opened with the configured URL and the
                // given title. No status is checked before opening it.
                startWebActivity(UserConfig.ACCOUNT_MANAGEMENT_WRITE_OFF_URL, "注销账号")
            }
        }
    }

    /**
     * 获取账号绑定状态
     */
    internal fun getTabs() {
        // A TreeMap keeps the request parameters in sorted key order. The session values come from
        // the user info cached at the moment of the call.
        val map = TreeMap<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = user.sessionId
        map["token"] = user.token
        // Because the request runs in lifecycleScope, it is cancelled if the activity is
        // destroyed, and the callbacks then never touch the views.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .geTabs(map)
                .onSuccess {
                    val result = it.data
                    // dataList is a list of maps from row code to status string. A code the when
                    // block does not list is ignored. An empty value skips the row, so its field
                    // keeps its earlier value, which is -1 on the first load.
                    result?.dataList?.let { resultList ->
                        for (map in resultList) {
                            for ((key, value) in map) {
                                when (key) {
                                    "10" -> {
                                        if (value.isNotEmpty()) {
                                            if (value == "6") {
                                                // The field is assigned before showSBUI runs because
                                                // showSBUI reads mBindPhoneStatue for key 10. Value
                                                // "6" is shown with click set to false, while every
                                                // other value is parsed with toInt and shown with
                                                // click set to true.
                                                mBindPhoneStatue = 6
                                                showSBUI(10, sbAMTelPhone, value, false)
                                            } else {
                                                mBindPhoneStatue = value.toInt()
                                                showSBUI(10, sbAMTelPhone, value, true)
                                            }
                                        }
                                    }
                                    "21" -> {
                                        if (value.isNotEmpty()) {
                                            if (value == "6") {
                                                mBindWXStatue = 6
                                                showSBUI(21, sbAMWChat, value, false)
                                            } else {
                                                mBindWXStatue = value.toInt()
                                                showSBUI(21, sbAMWChat, value, true)
                                            }
                                        }
                                    }
                                    "20" -> {
                                        if (value.isNotEmpty()) {
                                            if (value == "6") {
                                                mBindQQStatue = 6
                                                showSBUI(20, sbAMQQ, value, false)
                                            } else {
                                                mBindQQStatue = value.toInt()
                                                showSBUI(20, sbAMQQ, value, true)
                                            }
                                        }
                                    }
                                    "30" -> {
                                        if (value.isNotEmpty()) {
                                            if (value == "6") {
                                                mBindSinaStatue = 6
                                                showSBUI(30, sbAMSina, value, false)
                                            } else {
                                                mBindSinaStatue = value.toInt()
                                                showSBUI(30, sbAMSina, value, true)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.onError().onFinal()
        }
    }

    /**
     * 绑定后显示的UI
     */
    internal fun showSBUI(key: Int, sb: SettingBar, bindStatue: String, click: Boolean) {
        // The label depends on the status and the click flag. With click true, "0" shows "点击绑定" in
        // the theme colour and "1" shows "解绑" in grey, except on the phone row. Any other status
        // with click true changes nothing. With click false, a third-party row shows "解绑". For
        // example, key 21 with "1" and true gives "解绑".
        val user = XHLUserUtil.getUserInfo()
        if (click) {
            if (bindStatue == "0") {
                sb.setMessageText("点击绑定")
                sb.setMessageTextColor(color(com.teltavia.basecomponent.R.color.app_theme_color))
            } else if ("1" == bindStatue) {
                // On the phone row with status "1", getTabs has already set mBindPhoneStatue to 1,
                // so the masked number from the cached user info is shown. If that cached number
                // is empty, the row falls back to "点击绑定".
                if (10 == key) {
                    if (mBindPhoneStatue == 1 || mBindPhoneStatue == 6) {
                        if (user.telephone.isNotEmpty()) {
                            sb.setMessageText(user.telephone.settingPhone())
                            sb.setMessageTextColor(color(com.teltavia.basecomponent.R.color.app_theme_color))
                        } else {
                            sb.setMessageText("点击绑定")
                            sb.setMessageTextColor(color(com.teltavia.basecomponent.R.color.app_theme_color))
                        }
                    } else {
                        sb.setMessageText("解绑")
                        sb.setMessageTextColor(color(R.color.user_center_333333))
                    }
                } else {
                    sb.setMessageText("解绑")
                    sb.setMessageTextColor(color(R.color.user_center_333333))
                }
            }
        } else {
            if (10 != key) {// 手机号状态特殊处理
                sb.setMessageText("解绑")
                sb.setMessageTextColor(color(R.color.user_center_333333))
            } else {
                if (10 == key) {
                    if (mBindPhoneStatue == 1 || mBindPhoneStatue == 6) {
                        if (user.telephone.isNotEmpty()) {
                            // For phone status 6, the row is updated only when a cached number
                            // exists. Otherwise it keeps whatever text it had before.
                            sb.setMessageText(user.telephone.settingPhone())
                            sb.setMessageTextColor(color(com.teltavia.basecomponent.R.color.app_theme_color))
                        }
                    }
                }
            }
        }
    }

    /** 授权登录回调*/
    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA?) {}
        // The openid key depends on the platform: "openId" for QQ and WeChat, "idstr" for Sina.
        // unionID is read only for WeChat and stays empty for the others. The bind request is sent
        // with the platform chosen when the row was tapped, not the one reported here.
        override fun onComplete(platform: SHARE_MEDIA?, code: Int, data: Map<String?, String?>?) {
            var openid = ""
            var unionID = ""
            platform?.run {
                when (name) {
                    "QQ" -> {
                        openid = data?.get("openId").toString()
                        data?.get("screen_name").toString()
                        data?.get("profile_image_url").toString()
                    }
                    "SINA" -> {
                        openid = data?.get("idstr").toString()
                        data?.get("screen_name").toString()
                        data?.get("profile_image_url").toString()
                    }
                    "WEIXIN" -> {
                        openid = data?.get("openId").toString()
                        data?.get("nickname").toString()
                        data?.get("headimgurl").toString()
                        unionID = data?.get("unionid").toString()
                    }
                    else -> {
                    }
                }
            }
            bindThirdAccount(openid, unionID, mAccountType)
        }

        // A failed or cancelled login sends no request and shows no toast, so the row keeps its
        // current label.
        override fun onError(platform: SHARE_MEDIA?, code: Int, error: Throwable?) {}
        override fun onCancel(platform: SHARE_MEDIA?, code: Int) {}
    }

    /**
     * 绑定第三方账号
     * appId
     * sessionId
     * token
     * openId
     * unionId
     * accountType
     */
    private fun bindThirdAccount(openId: String, unionId: String, accountType: String) {
        // The bind request carries the session values together with the platform's openId and
        // unionId and the account type string.
        val map = TreeMap<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = user.sessionId
        map["token"] = user.token
        map["openId"] = openId
        map["unionId"] = unionId
        map["accountType"] = accountType
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .bindThirdAccount(map)
                .onSuccess(listOf(0, -101000114)) {
                    if (it.data == true) {
                        when (it.code) {
                            0 -> {
                                toast("绑定成功")
                                getTabs()
                            }
                            -101000114 -> {
                                if (it.message.isNullOrEmpty()) toast("账号绑定失败") else toast(
                                    it.message.toString()
                                )
                            }
                        }
                    } else {
                        when (it.code) {
                            0 -> {
                                if (it.message.isNullOrEmpty()) toast("账号绑定失败") else toast(
                                    it.message.toString()
                                )
                            }
                            -101000114 -> {
                                if (it.message.isNullOrEmpty()) toast("账号绑定失败") else toast(
                                    it.message.toString()
                                )
                            }
                        }
                    }
                }.onError().onFinal()
        }
    }

    /**
     * 提示先绑定手机号
     */
    private fun gotoBindPhoneDialog() {
        // The prompt's confirm button opens BindPhoneNumberActivity through the shared launcher,
        // so returning with RESULT_OK reloads the statuses. The dialog is dismissed after the
        // launch.
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvHintMessageContent = v?.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                val tvSure = v?.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v?.findViewById<XHLTextView>(R.id.tvCancel)
                tvHintMessageContent?.text = "请先绑定手机号"
                tvSure?.text = "立即绑定"
                tvSure?.setOnClickListener {
                    startActivity.launch(
                        Intent(
                            this@AccountManagementActivity,
                            BindPhoneNumberActivity::class.java
                        )
                    )
                    dialog?.dismiss()
                }
                tvCancel?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }).show()
    }

    /**
     * 解绑第三方账号
     * appId
     * sessionId
     * token
     * accountType
     */
    private fun unBindThirdAccount(accountType: String) {
        // The unbind request sends no openId. It names only the account type, together with the
        // session values.
        val map = TreeMap<String, Any>()
        val user = XHLUserUtil.getUserInfo()
        map["appId"] = Configs.appId
        map["sessionId"] = user.sessionId
        map["token"] = user.token
        map["accountType"] = accountType
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .unBindThirdAccount(map)
                .onSuccess(listOf(0, -101000114)) {
                    // This follows the same rules as binding. Only data true with code 0 shows
                    // "解绑成功" and refreshes the labels. Everything else shows the server message or
                    // "账号解绑失败".
                    if (it.data == true) {
                        when (it.code) {
                            0 -> {
                                toast("解绑成功")
                                getTabs()
                            }
                            -101000114 -> {
                                if (it.message.isNullOrEmpty()) toast("账号解绑失败") else toast(
                                    it.message.toString()
                                )
                            }
                        }
                    } else {
                        when (it.code) {
                            0 -> {
                                if (it.message.isNullOrEmpty()) toast("账号解绑失败") else toast(
                                    it.message.toString()
                                )
                            }
                            -101000114 -> {
                                if (it.message.isNullOrEmpty()) toast("账号解绑失败") else toast(
                                    it.message.toString()
                                )
                            }
                        }
                    }
                }.onError().onFinal()
        }

    }

    /**
     * The confirm button reads mAccountType when it is pressed, so it unbinds whichever platform
     * row was tapped last.
     */
    private fun unBindThirdDialog() {
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.user_dialog_double_click_hint) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val tvHintMessageContent = v?.findViewById<XHLTextView>(R.id.tvHintMessageContent)
                val tvSure = v?.findViewById<XHLTextView>(R.id.tvSure)
                val tvCancel = v?.findViewById<XHLTextView>(R.id.tvCancel)
                tvHintMessageContent?.text = "确认解绑？ \n 解绑将清除此账号信息"
                // The message is centred because it spans two lines.
                tvHintMessageContent?.gravity = Gravity.CENTER
                tvSure?.setOnClickListener {
                    unBindThirdAccount(mAccountType)
                    dialog?.dismiss()
                }
                tvCancel?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
        }).show()
    }
}
