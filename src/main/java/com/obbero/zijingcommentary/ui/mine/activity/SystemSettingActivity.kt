/*
 * Runs the settings screen: it links to legal and about web pages, clears the image cache, logs
 * the user out, starts account deletion, opens language settings and scans QR codes. Views are
 * resolved lazily and one click handler picks the action by view id. On startup, init sets the
 * cache size text and shows the logout and unregister controls only for a logged-in user. The
 * login callback in onCreate shows them again once the user logs in. Both unregister entries add
 * this screen to the "logoff" action group before they open the declaration screen.
 */
package com.obbero.zijingcommentary.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.config.WebConfig
import com.obbero.zijingcommentary.ui.account.activity.UnregisterDeclarationActivity
import com.obbero.zijingcommentary.util.ActivityManagerUtil
import com.obbero.zijingcommentary.util.GlideCacheUtil
import com.obbero.zijingcommentary.util.UserUtilLoacal
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.service.web.WebService
import com.teltavia.webcomponent.extension.startWebActivity
import com.xiaojinzi.component.forwardForIntentAndResultCodeMatch
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * @describe 系统设置
 */
class SystemSettingActivity : BaseAppActivity(), View.OnClickListener {

    companion object {

        /**
         * Starts the screen with a plain explicit intent and no extras, so it reads nothing from
         * the intent.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, SystemSettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_system_setting

    /**
     * Each lazy view runs findViewById on first access only, so it must not be touched before the
     * layout from getLayoutId is in place.
     */
    private val btnLogout by lazy {
        findViewById<Button>(R.id.system_setting_logout)
    }
    private val tvClearCache by lazy {
        findViewById<TextView>(R.id.system_setting_clean_cache)
    }

    private val unregisterAccountLayout by lazy {  //注销账户layout
        findViewById<LinearLayout>(R.id.system_setting_unregister_account_layout)
    }
    private val systemSettingUnregisterAccountParentLayout by lazy {  //最外层注销账户layout
        findViewById<View>(R.id.system_setting_unregister_account_parent_layout)
    }

    /**
     * The lambda passed to checkLogin is the one place that makes the outer unregister layout
     * visible; init never changes that layout's visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserUtilLoacal.checkLogin { //从未登录状态到登录状态时，用来切换ui显示
            btnLogout.visibility = View.VISIBLE
            systemSettingUnregisterAccountParentLayout.visibility = View.VISIBLE
            unregisterAccountLayout.visibility = View.VISIBLE
        }
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<View>(R.id.system_setting_user_protocol).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_privacy_policy).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_copyright_information).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_bauhinia_protocol).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_language_setting).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_about_us).setOnClickListener(this)
        findViewById<View>(R.id.system_setting_qr_code).setOnClickListener(this)
        unregisterAccountLayout.setOnClickListener(this)
        tvClearCache.setOnClickListener(this)
        btnLogout.setOnClickListener(this)

        // This parent layout opens the declaration screen directly, and like the inner layout
        // it also joins the "logoff" action group.
        systemSettingUnregisterAccountParentLayout.setOnClickListener {
            ActivityManagerUtil.get().addToActionGroup("logoff", this)
            UnregisterDeclarationActivity.launch(this)
        }
    }

    /**
     * Shows the cache size as text from GlideCacheUtil and hides the logout button and inner
     * unregister layout when XHLUserUtil reports no login; both are checked separately but agree.
     */
    override fun init() {
        super.init()
        tvClearCache.text = GlideCacheUtil.get().getCacheSize(this)
        btnLogout.visibility = if (XHLUserUtil.isLogin()) View.VISIBLE else View.GONE
        unregisterAccountLayout.visibility = if (!XHLUserUtil.isLogin()) View.GONE else View.VISIBLE
    }

    /**
     * Dispatches on the clicked view's id; a null view or an id not listed falls to the empty else
     * branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.system_setting_user_protocol -> startWebActivity(
                    WebConfig.get().userProtocol(),
                    getString(R.string.user_protocol)
            )
            R.id.system_setting_privacy_policy -> startWebActivity(
                    WebConfig.get().privacyPolicy(),
                    getString(R.string.privacy_policy)
            )
            R.id.system_setting_copyright_information -> startWebActivity(
                    WebConfig.get().copyrightInformation(),
                    getString(R.string.copyright_information)
            )
            R.id.system_setting_bauhinia_protocol -> startWebActivity(
                    WebConfig.get().bauhiniaProtocol(),
                    getString(R.string.setting_bauhinia_protocol)
            )
            // Nothing is cleared until the user confirms in the dialog, and the label is only
            // reset after the clear callback runs.
            R.id.system_setting_clean_cache -> PublicityDialog(this)
                    .setContent(getString(R.string.clear_cache))
                    .setClickListener {
                        GlideCacheUtil.get().clearImageAllCache(this) {
                            toast(R.string.clear_cache_success)
                            // The label is set to a fixed "0KB" instead of calling getCacheSize
                            // again after clearing.
                            tvClearCache.text = "0KB"
                        }
                    }
                    .show()
            R.id.system_setting_about_us -> startWebActivity(
                    WebConfig.get().aboutUs(),
                    getString(R.string.about_us)
            )
            /*退出登录*/
            R.id.system_setting_logout -> getDialog(getString(R.string.logout)) {
                // User info is cleared before finish, so the screen closes only after logout has
                // taken effect, and only when the dialog is confirmed.
                UserUtilLoacal.clearUserInfo()
                finish()
            }
            R.id.system_setting_language_setting -> //多语言设置界面
                LanguageSettingActivity.launch(this)
            // This branch does the same as the outer layout's listener, so both unregister entries
            // behave the same way.
            R.id.system_setting_unregister_account_layout -> {
                //注销帐号
                ActivityManagerUtil.get().addToActionGroup("logoff", this) //把需要销毁的放到actionGroupId
                UnregisterDeclarationActivity.launch(this)
            }
            R.id.system_setting_qr_code -> {
                // The scanner opens only from the permission callback, which runs only once camera
                // access is granted.
                XHLPermissionManager.request(PermissionType.Camera) {
                    // The scanner is opened through the router with a random request code, and the
                    // block below runs only when the returned result code matches.
                    Router.with(this)
                            .host("qr")
                            .path("CaptureActivity")
                            .requestCodeRandom()
                            .forwardForIntentAndResultCodeMatch {
                                // A missing decoded extra becomes empty text through orEmpty, so
                                // the checks below never see null.
                                val url = it.getStringExtra("CaptureActivity.qrDecoded").orEmpty()
                                if (url.startsWith("http://") || url.startsWith("https://")) {
                                    // The web service is looked up at call time, and the ?. call
                                    // skips opening the page if no WebService is returned.
                                    ServiceManager
                                            .get<WebService>()
                                            ?.startWebActivity(
                                                    this,
                                                    NewsEntity.of {
                                                        this.url = url
                                                    },
                                                    WebViewIntentParam.of {
                                                        // These settings keep a top bar titled "扫一扫" with a
                                                        // back button, but hide the share button and bottom
                                                        // bar for the scanned page.
                                                        hideTopBar = false
                                                        titleTop = "扫一扫"
                                                        hideBackButton = false
                                                        hideTopShareButton = true
                                                        hideBottomBar = true
                                                    }
                                            )
                                } else {
                                    toast(url)
                                }
                            }
                }
            }
            else -> {

            }
        }
    }
}
