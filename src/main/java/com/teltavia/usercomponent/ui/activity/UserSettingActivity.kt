/*
 * Builds the settings screen under the personal center. It binds click handlers and switch
 * listeners to views looked up lazily from the layout, saves toggles and font size through
 * XHLDb.setting(), and sends taps to web pages, system settings, other activities and router
 * paths. onCreate must set the content view before switchClick runs, because each lazy lookup
 * keeps whatever findViewById returns the first time it is read. onResume and a successful logout
 * both call showLoginState, which shows or hides the account rows based on the stored user info.
 * Logout sends a key-sorted parameter map from a lifecycle coroutine and branches on the reply
 * code.
 */
package com.teltavia.usercomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomChoiceDialogFragment
import com.teltavia.basecomponent.extension.settingPhone
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.util.PrivacyReplaceMethodUtils
import com.teltavia.basecomponent.util.XHLCacheManager
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.view.widget.SettingBar
import com.teltavia.basecomponent.view.widget.SwitchButton
import com.teltavia.basecomponent.http.XHLNet
import com.teltavia.basecomponent.http.onError
import com.teltavia.basecomponent.http.onFinal
import com.teltavia.basecomponent.http.onSuccess
import com.teltavia.basecomponent.service.smartcommunity.SmartCommunityService
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.privacycomponent.config.PrivacyConfig
import com.teltavia.pushcomponent.util.XHLPushUtil
import com.teltavia.sharecomponent.util.XHLShareUtil
import com.teltavia.updatecomponent.extension.updateApp
import com.teltavia.usercomponent.R
import com.teltavia.usercomponent.http.Request
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * 个人中心——>设置
 */
class UserSettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each view is typed nullable because findViewById returns null when the layout lacks that id.
     * Every use therefore goes through ?., so a row missing from the layout is simply skipped.
     * Reading a field before setContentView would store null for good.
     */
    private val barUserProtocol by lazy { findViewById<SettingBar?>(R.id.barUserProtocol) } //用户协议
    private val barPrivacyPolicy by lazy { findViewById<SettingBar?>(R.id.barPrivacyPolicy) } //隐私政策
    private val barCheckVersion by lazy { findViewById<SettingBar?>(R.id.barCheckVersion) } //版本检测
    private val switchLocation by lazy { findViewById<SwitchButton?>(R.id.switchLocation) } //位置服务开关
    private val switchShareLogin by lazy { findViewById<SwitchButton?>(R.id.switchShareLogin) } //一键分享登录开关
    private val barPrivacySetting by lazy { findViewById<SettingBar?>(R.id.barPrivacySetting) } //权限设置的按钮
    private val switchMessagePush by lazy { findViewById<SwitchButton?>(R.id.switchMessagePush) } //消息推送开关
    private val switchDayNight by lazy { findViewById<SwitchButton?>(R.id.switchDayNight) } //日夜间模式开关
    private val switchNoPic by lazy { findViewById<SwitchButton?>(R.id.switchNoPic) } //接受无图模式
    private val barClearCache by lazy { findViewById<SettingBar?>(R.id.barClearCache) } //清除缓存
    private val barFontSetting by lazy { findViewById<SettingBar?>(R.id.barFontSetting) } //字体设置
    private val barChangePassword by lazy { findViewById<SettingBar?>(R.id.barChangePassword) } //修改密码
    private val barChangePhone by lazy { findViewById<SettingBar?>(R.id.barChangePhone) } //更换绑定手机号
    private val btnLoginOut by lazy { findViewById<Button?>(R.id.btnLoginOut) } //退出登录
    private val barUserSetting by lazy { findViewById<SettingBar?>(R.id.barUserSetting) } //个人设置布局
    private val barUserFontSizeSetting by lazy { findViewById<SettingBar?>(R.id.barUserFontSizeSetting) } //字体大小设置
    private val barUserPasswordSetting by lazy { findViewById<SettingBar?>(R.id.barUserPasswordSetting) } //密码设置
    private val switchVideoAutoPlay by lazy { findViewById<SwitchButton?>(R.id.switchVideoAutoPlay) } //视频自动播放开关
    private val barCurrentVersionName by lazy { findViewById<SettingBar?>(R.id.barCurrentVersionName) } //当前版本号
    private val barInputInviter by lazy { findViewById<SettingBar?>(R.id.barInputInviter) } //录入邀请人
    private val switchVideoMiniWindowPlay by lazy { findViewById<SwitchButton?>(R.id.switchVideoMiniWindowPlay) }
    private val barNotifyPower by lazy { findViewById<SettingBar?>(R.id.barNotifyPower) }//通知和权限
    private val barAboutUs by lazy { findViewById<SettingBar?>(R.id.barAboutUs) } //关于我们
    private val barSuggestFeedback by lazy { findViewById<SettingBar?>(R.id.barSuggestFeedback) } //意见反馈
    private val barBindTelephone by lazy { findViewById<SettingBar?>(R.id.barBindTelephone) } //绑定新手机
    /**修改密码的回调*/
    private lateinit var startActivityForChangePassword: ActivityResultLauncher<Intent>

    /**
     * The order here matters. The layout is inflated first so the lazy views resolve, then
     * listeners are attached. The result launcher is registered during onCreate, before the
     * activity starts, as the Activity Result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_user_setting)
        switchClick()
        startActivityForChangePassword = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK from the password screen closes this page. Any other result leaves
            // the user on the settings screen.
            if (it.resultCode == Activity.RESULT_OK)
                finish()
        }
    }

    /**
     * Runs on every return to this screen, so changes made in the phone or password pages show up
     * without restarting the activity.
     */
    override fun onResume() {
        super.onResume()
        showLoginState()
    }

    //切换开关初始化
    private fun switchClick() {
        //用户协议
        barUserProtocol?.setOnClickListener(this)
        //隐私政策
        barPrivacyPolicy?.setOnClickListener(this)
        //版本检测
        barCheckVersion?.setOnClickListener(this)
        //权限开启
        barPrivacySetting?.setOnClickListener(this)
        //清除缓存的按钮
        barClearCache?.setOnClickListener(this)
        //字体设置
        barFontSetting?.setOnClickListener(this)
        //修改密码
        barChangePassword?.setOnClickListener(this)
        //更换绑定手机号
        barChangePhone?.setOnClickListener(this)
        //字体大小设置
        barUserFontSizeSetting?.setOnClickListener(this)
        //退出登录
        btnLoginOut?.setOnClickListener(this)
        //个人设置
        barUserSetting?.setOnClickListener(this)
        //关于我们
        barAboutUs?.setOnClickListener(this)
        //意见反馈
        barSuggestFeedback?.setOnClickListener(this)
        //版本号
        barCurrentVersionName?.setOnClickListener(this)
        //密码设置
        barUserPasswordSetting?.setOnClickListener(this)
        //录入邀请人
        barInputInviter?.setOnClickListener(this)
        //通知和权限
        barNotifyPower?.setOnClickListener(this)
        //绑定手机号
        barBindTelephone?.setOnClickListener(this)

        //标题为版本号时显示当前版本名
        if (barCheckVersion?.getTitleText() == getString(R.string.user_user_setting_version_code)) {
            // This runs only when the bar's title equals the version-code string resource. That
            // lets a layout reuse this bar to show AppUtils' version name.
            barCheckVersion?.setMessageText(AppUtils.getAppVersionName())
        }
        //位置服务开关
        switchLocation?.setChecked(XHLDb.setting().locateOn, false)
        // The location flag is written straight through on every change, with no confirmation
        // step.
        switchLocation?.setOnCheckedChangeListener { switchButton, isChecked ->
            //设置开启或关闭位置服务
            XHLDb.setting().locateOn = isChecked
        }
        //一键分享登录开关
        switchShareLogin?.setChecked(XHLDb.setting().shareOn, false)
        // Switching on does not write shareOn here. The boolean from the authentication dialog is
        // pushed back onto the switch instead. Switching off writes false at once.
        switchShareLogin?.setOnCheckedChangeListener { switchButton, isChecked ->
            if (isChecked) {
                XHLShareUtil.showAuthenticationDialog {
                    switchShareLogin?.setChecked(it, false)
                }
            } else {
                //是否开启一键分享登录功能
                XHLDb.setting().shareOn = isChecked
            }
        }
        //消息推送开关
        switchMessagePush?.setChecked(XHLDb.setting().pushOn, false)
        switchMessagePush?.setOnCheckedChangeListener { switchButton, isChecked ->
            if (isChecked) {
                // The dialog's answer decides everything. It sets the switch, stores pushOn, and
                // either resumes or stops JPush, so a declined dialog leaves push stopped and the
                // switch off.
                XHLPushUtil.showAuthenticationDialog { it ->
                    switchMessagePush?.setChecked(it, false)
                    XHLDb.setting().pushOn = it
                    if (it) {
                        JPushInterface.resumePush(applicationContext)
                    } else {
                        JPushInterface.stopPush(applicationContext)
                    }
                }
            } else {
                //设置开启或关闭消息推送
                XHLDb.setting().pushOn = isChecked
                // Turning the switch off stops JPush at once, with no dialog.
                JPushInterface.stopPush(applicationContext)
            }
        }
        //日夜间模式开关
        switchDayNight?.setChecked(XHLDb.setting().nightModeOn, false)
        // The flag is saved before nightMode or lightMode runs, so the stored value already
        // matches when the mode is applied.
        switchDayNight?.setOnCheckedChangeListener { switchButton, isChecked ->
            //设置开启或日夜间模式
            XHLDb.setting().nightModeOn = isChecked
            if (isChecked) {
                //开启暗黑模式
                nightMode()
            } else {
                //开启白色模式
                lightMode()
            }
        }
        //无图模式开关
        switchNoPic?.setChecked(XHLDb.setting().noImageModeOn, false)
        switchNoPic?.setOnCheckedChangeListener { switchButton, isChecked ->
            XHLDb.setting().noImageModeOn = isChecked
        }
        //初始化字体大小显示
        XHLDb.setting().unique {
            // The stored value maps 3 to 大, 2 to 中 and 1 to 小. A null or any other value leaves
            // the bar's message as the layout set it.
            when (webFontSize?.value) {
                3 -> {
                    barFontSetting?.setMessageText("大")
                }
                2 -> {
                    barFontSetting?.setMessageText("中")
                }
                1 -> {
                    barFontSetting?.setMessageText("小")
                }
            }
        }
        //初始化清除缓存
        XHLCacheManager.getTotalCacheSize(this) {
            // The callback receives the total cache size as display text, which is shown next to
            // the clear-cache row.
            barClearCache?.setMessageText(it)
        }
    }

    /**
     * Dispatches on the tapped view's id. Ids not listed fall through to the empty else, so
     * registering a new view here without adding a branch does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.barUserProtocol -> {
                // Opens the fixed user-agreement page in the in-app web view with the title 用户协议.
                startWebActivity("https://app.example/online/agreement/index.html", "用户协议")
            }
            R.id.barPrivacyPolicy -> {
                // The privacy page address comes from PrivacyConfig instead of a literal, unlike
                // the agreement page above.
                startWebActivity(PrivacyConfig.getPrivacyUrl(), "隐私政策")
            }
            R.id.barCheckVersion -> {
                updateApp()
            }
            //应用权限管理页面
            R.id.barPrivacySetting -> {
                //打开权限管理页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package: URI names this app, so the system opens this app's details page,
                    // where permissions can be changed.
                    data = Uri.parse("package:$packageName")
                }
                startActivity(intent)
            }
            //点击清除缓存的按钮
            R.id.barClearCache -> {
                // After clearing, the label is set to "0B" directly instead of measuring the cache
                // again.
                XHLCacheManager.clearCache(this@UserSettingActivity) {
                    toast("缓存已清除")
                    barClearCache?.setMessageText("0B")
                }
            }
            //字体设置
            R.id.barFontSetting -> {
                // Opens the bottom choice dialog. The chosen size is saved and shown in the
                // callback set in changeFontSizeDialog.
                changeFontSizeDialog()
            }
            //修改密码
            R.id.barChangePassword -> {
                val intent = Intent(this, SimpleChangePasswordActivity::class.java)
                // Goes through the launcher registered in onCreate, so a RESULT_OK from the
                // password screen also closes this page.
                startActivityForChangePassword.launch(intent)
            }
            //更换绑定手机号
            R.id.barChangePhone -> {
                // Started without a result, so the updated number appears only through
                // showLoginState when onResume runs.
                startActivity(Intent(this, SimpleChangePhoneActivity::class.java))
            }
            //退出登录
            R.id.btnLoginOut -> {
                loginOut()
            }
            R.id.barUserFontSizeSetting -> {
                // This row opens a separate font page, unlike barFontSetting, which uses the
                // in-page dialog.
                startActivity(Intent(this, FontSettingActivity::class.java))
            }
            //个人设置
            R.id.barUserSetting -> {
                // Each router branch opens a page named by a path string under host "user". A typo
                // in the path is only noticed at run time.
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/PersonalSettingActivity")
                    .forward()
            }
            //关于我们
            R.id.barAboutUs -> {
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/AboutUsActivity")
                    .forward()
            }
            //意见反馈
            R.id.barSuggestFeedback -> {
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/SuggestFeedbackActivity")
                    .forward()
            }
            //版本号
            R.id.barCurrentVersionName -> {
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/VersionUpgradeActivity")
                    .forward()
            }
            //密码设置
            R.id.barUserPasswordSetting -> {
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/ModifyPasswordActivity")
                    .forward()
            }
            //录入邀请人
            R.id.barInputInviter -> {
                Router.with(this@UserSettingActivity)
                    .host("user")
                    .path("user/InviterActivity")
                    .forward()
            }
            //通知和权限设置
            R.id.barNotifyPower -> {
                // Here the activity is passed as this, the same receiver the other branches name
                // as this@UserSettingActivity.
                Router.with(this)
                    .host("user")
                    .path("user/NotifyAuthorityActivity")
                    .forward()
            }
            //绑定新手机
            R.id.barBindTelephone -> {
                Router.with(this)
                    .host("user")
                    .path("user/ModifyTelephoneActivity")
                    .forward()
            }
            else -> {}
        }
    }

    /**
     * The order of these labels fixes the dialog indices: 0 is big, 1 is medium, 2 is small. The
     * callback below depends on that.
     */
    private val userFontSize = arrayOf("大", "中", "小")

    //字体大小选择对话框
    private fun changeFontSizeDialog() {
        (PrivacyReplaceMethodUtils.with("BottomChoiceDialogFragment")
            .putStringArray("BottomChoiceDialogFragment.choiceList", userFontSize)
            .navigate() as? BottomChoiceDialogFragment)
            ?.apply {
                // The dialog is shown first and the callback is set after. The callback only fires
                // later, when the user picks an entry.
                show(supportFragmentManager, "BottomChoiceDialogFragment")
                fullChoiceCallback = { i, value ->
                    //保存字体大小
                    when (i) {
                        0 -> {
                            // Each branch does three things: it stores the WebFontSize, updates
                            // the global Configs.TEXT_SIZE, and refreshes the label. They must
                            // match the 3/2/1 mapping read back in switchClick.
                            XHLDb.setting().unique { webFontSize = WebFontSize.Big }
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_BIG
                            barFontSetting?.setMessageText("大")
                        }
                        1 -> {
                            XHLDb.setting().unique { webFontSize = WebFontSize.Medium }
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_NORMAL
                            barFontSetting?.setMessageText("中")
                        }
                        2 -> {
                            XHLDb.setting().unique { webFontSize = WebFontSize.Small }
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_SMALL
                            barFontSetting?.setMessageText("小")
                        }
                    }
                }
            }
    }

    //退出登录
    private fun loginOut() {
        // A TreeMap keeps the keys sorted, so they are sent in the order appId, sessionId, token.
        val data = TreeMap<String, Any>()
        val userInfo = XHLUserUtil.getUserInfo()
        data["appId"] = Configs.appId
        data["sessionId"] = userInfo.sessionId
        data["token"] = userInfo.token

        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the reply arrives.
        lifecycleScope.launch {
            XHLNet.create(Request::class.java)
                .loginOut(data)
                .onSuccess(listOf(0, 999992)) {
                    // The community id is cleared for both accepted codes, before branching on
                    // which one came back.
                    ServiceManager.get(SmartCommunityService::class.java)?.clearCommunityId()
                    when (it.code) {
                        0 -> {
                            //退出当前用户
                            XHLUserUtil.logout()
                            showLoginState()
                            finish()
                        }
                        999992 -> {
                            // For 999992 the login screen opens instead. There is no local logout
                            // and no finish, so this page stays open.
                            this@UserSettingActivity.startLoginActivity()
                        }
                        else -> {}
                    }
                }
                .onError()
                .onFinal()
        }
    }

    //修改显示登录状态
    internal fun showLoginState() {
        // Example: with a token "abc" and an empty telephone, only the logout button is shown and
        // both the phone and password rows are hidden. With a telephone present and hasPwd "0",
        // the masked phone row shows but the password row stays hidden.
        val userInfo = XHLUserUtil.getUserInfo()
        if (userInfo.token.isEmpty()) {
            btnLoginOut?.visibility = View.GONE
            barChangePassword?.visibility = View.GONE
            barChangePhone?.visibility = View.GONE
        } else {
            btnLoginOut?.visibility = View.VISIBLE
            if (userInfo.telephone.isNotEmpty()) {
                // The number is formatted with settingPhone before display, not shown raw.
                barChangePhone?.setMessageText(userInfo.telephone.settingPhone())
                barChangePhone?.visibility = View.VISIBLE
                //只有hasPwd为1时显示修改密码
                if ("1" == userInfo.hasPwd) {
                    barChangePassword?.visibility = View.VISIBLE
                } else {
                    barChangePassword?.visibility = View.GONE
                }
            } else {
                barChangePassword?.visibility = View.GONE
                barChangePhone?.visibility = View.GONE
            }
        }
    }
}
