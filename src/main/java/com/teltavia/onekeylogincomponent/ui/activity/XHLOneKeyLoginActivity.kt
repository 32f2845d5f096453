/*
 * Runs a one-tap phone-number login. onCreate registers an extra custom view with OneLoginHelper,
 * builds a theme config from resources and requests a token, with IDOneLoginListener as the
 * callback. On status 200 the listener posts verify to a background HandlerThread, which encrypts
 * and signs the token fields and sends them through RSAInterfaceUtil; on success the login is
 * stored and the activity returns RESULT_OK. Failures go to MessagePasswordIterationActivity
 * through isNullOneLoginActivity, and its result returns through onActivityResult or
 * onAuthActivityResult under the shared ACTIVITY_RESULT request code. authActivityWeakReference is
 * filled when the library opens its page, so later code can close that page without holding it
 * strongly.
 */
package com.teltavia.onekeylogincomponent.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.AuthRegisterViewConfig
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.config.UserInterfaceStyle
import com.geetest.onelogin.listener.AbstractOneLoginListener
import com.teltavia.basecomponent.base.BaseActivity
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.onekeylogincomponent.R
import com.teltavia.onekeylogincomponent.extension.startLoginActivity
import com.teltavia.onekeylogincomponent.rsa.RSAInterfaceUtil
import com.teltavia.onekeylogincomponent.utils.LoginCallResponse
import com.teltavia.onekeylogincomponent.utils.VerificationUtils
import com.teltavia.onekeylogincomponent.view.ThirdWayLoginView
import com.teltavia.privacycomponent.config.PrivacyConfig
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.TreeMap

class XHLOneKeyLoginActivity : BaseActivity() {

    /**
     * Bound to a worker HandlerThread's looper, so verify builds and sends the request off the
     * main thread. It is lateinit, so checkNull and onDestroy test isInitialized before using it.
     */
    lateinit var backHandler: Handler
    private val TAG = "oneLogin"
    /**
     * Null until onAuthActivityCreate runs. Being weak, get() returns null once the library's page
     * is collected, and isNullOneLoginActivity uses that to add the error extra.
     */
    private var authActivityWeakReference: WeakReference<Activity>? = null
    /**
     * Set by initOtherLogin from the inflated layout; the null-safe calls tolerate a layout that
     * lacks this id.
     */
    private var thirdWayLoginView: ThirdWayLoginView? = null
    private var useCustomLoading = true
    /**
     * Location values sent by verify and handed to thirdWayLoginView; onCreate overwrites these
     * defaults before anything reads them.
     */
    private var province = ""
    private var longitude = 0.toDouble()
    private var latitude = 0.toDouble()
    /**
     * Request code for MessagePasswordIterationActivity; both onActivityResult and
     * onAuthActivityResult compare against it.
     */
    private val ACTIVITY_RESULT = 0x101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be assigned before initOtherLogin, which copies them into thirdWayLoginView
        // via setLogAndLat.
        longitude = 106.498093
        latitude = 29.628225
        province = "重庆市"
        // Runs before requestToken, so the extra view config is already registered with
        // OneLoginHelper when the token request starts.
        initOtherLogin()

        title = "登录"
        // 创建子线程
        val handlerThread = HandlerThread(TAG)
        handlerThread.start()
        // This thread's looper is stopped in onDestroy.
        backHandler = Handler(handlerThread.looper)
        // The outcome arrives in IDOneLoginListener.onResult. The theme config is rebuilt from
        // resources on every call.
        OneLoginHelper.with().requestToken(generateUiConfig(), IDOneLoginListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::backHandler.isInitialized) {
            // quitSafely lets messages that are already due, such as a posted verify, run before
            // the looper stops.
            backHandler.looper.quitSafely()
        }
    }

    /**
     * Receives OneLoginHelper's callbacks for the token request and for the authorization page it
     * shows.
     */
    private inner class IDOneLoginListener : AbstractOneLoginListener() {
        override fun onResult(jsonObject: JSONObject) {
            try {
                // Status 200 is the only path to verify. getString throws if process_id or token
                // is missing, which lands in the catch and falls back like a failed lookup;
                // authcode uses optString, so its absence does not throw.
                if (jsonObject.getInt("status") == 200) {
                    val process_id = jsonObject.getString("process_id")
                    val token = jsonObject.getString("token")
                    val authcode = jsonObject.optString("authcode")
                    // Makes sure backHandler exists before post, recreating the worker thread if
                    // it was never initialized.
                    checkNull()
                    backHandler.post { verify(process_id, token, authcode) }
                } else {
                    val errorCode = jsonObject.getString("errorCode")
                    // These two codes are treated as the user closing the page: the page is
                    // dismissed and no fallback screen opens. Any other code opens the
                    // SMS/password screen.
                    if (errorCode == "-20301" || errorCode == "-20302") {
                        onVerifyEnd()
                        Log.d(TAG, "用户点击返回键关闭了授权页面")
                    } else {
                        isNullOneLoginActivity()
                        Log.e(TAG, "取号失败:" + jsonObject)
                    }

                }
            } catch (e: Exception) {
                // Also reached when status itself is missing or not an int, because getInt throws.
                isNullOneLoginActivity()
                Log.e(TAG, "取号失败:" + jsonObject)
            }

        }

        override fun onAuthActivityCreate(activity: Activity) {
            Log.d(TAG, "当前弹起授权页面:" + activity.javaClass.simpleName)
            // initOtherLogin passed the view a null reference during onCreate, so the view
            // receives the real one here.
            authActivityWeakReference = WeakReference<Activity>(activity)
            thirdWayLoginView?.obtainWeakActivity(authActivityWeakReference)
        }

        override fun onAuthActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onAuthActivityResult(requestCode, resultCode, data)
            // Handles results delivered to the authorization page. Only an OK result whose action
            // differs from that string closes both pages with RESULT_OK. A matching action does
            // nothing here, and a null intent counts as non-matching. Any other request or result
            // code just finishes this activity.
            if(requestCode == ACTIVITY_RESULT && resultCode == Activity.RESULT_OK){
                if(!data?.action.equals("MessagePasswordIterationActivity")){
                    setResult(Activity.RESULT_OK) //销毁自己和授权页
                    authActivityWeakReference?.get()?.finish()
                    finish() //销毁自己
                }
            }else{
                finish() //销毁自己
            }
        }

        override fun onBackButtonClick() {
            super.onBackButtonClick()
            // Dismisses the authorization page before finishing, so neither screen stays open.
            onVerifyEnd()
            finish()
        }


    }

    /**
     * Builds the page theme from resource colors, strings and booleans plus fixed dp sizes and
     * offsets. The logo uses the app icon's resource entry name, and the privacy text pairs the
     * clause strings with agreement URLs, one of them from PrivacyConfig.getPrivacyUrl().
     */
    private fun generateUiConfig(): OneLoginThemeConfig {
        return OneLoginThemeConfig.Builder()
            .setStatusBar(
                dealColor(R.color.one_key_login_color_ffffffff),
                UserInterfaceStyle.LIGHT,
                dealBoolean(R.bool.one_key_login_is_light_color)
            )
            .setAuthNavReturnImgView(
                //权限页返回正常态图片
                "one_key_login_gt_one_login_ic_left_black",
                //权限页返回按钮高度，dp为单位
                18,
                //权限页返回按钮宽度，dp为单位
                18,
                //权限页返回按钮是否隐藏
                dealBoolean(R.bool.one_key_login_return_img_hidden),
                //权限页返回按钮右边距
                8
            )
            .setAuthNavTextView(
                //权限页标题
                dealText(R.string.one_key_login_login),
                //权限页标题字体颜色
                dealColor(R.color.one_key_login_color_000000),
                //权限页标题字体大小
                20,
                //权限页标题字体粗体
                dealBoolean(R.bool.one_key_login_nav_web_text_normal),
                //权限页标题自定义字体 如:“宋体.ttf”，需要提前放在 assets 目录下
                "",
                //标题栏字体颜色，null表示和一键登录字体颜色一致，字体大小一致
                dealColor(R.color.one_key_login_color_000000),
                //导航栏背景色，null表示和一键登录背景色一致
                dealColor(R.color.one_key_login_color_000000)
            )
            .setLogBtnTextView(
                //登录按钮页面text
                dealText(R.string.one_key_login_one_key),
                //登录按钮页面文字颜色
                dealColor(R.color.one_key_login_color_ffffffff),
                //登录按钮页面text字体大小
                18
            )
            .setLogBtnLoadingView(
                //加载dialog图片，
                "umcsdk_load_dot_white",
                //加载dialog图片高度，dp为单位
                20,
                //加载dialog图片宽度，dp为单位
                20,
                //加载dialog图片右边距，dp为单位
                12
            )
            .setLogoImgView(
                //logo路径
                resources.getResourceEntryName(AppUtils.getAppIconId()),
                //Logo高度dp为单位
                80,
                //Logo宽度dp为单位
                80,
                //Logo是否隐藏
                false,
                //Logo相对于标题栏下边沿y偏移量
                100,
                //Logo相对于底部边沿y偏移量
                0,
                //Logo X偏移量
                0
            )
            .setNumberView(
                //手机掩码字体颜色
                dealColor(R.color.one_key_login_color_000001),
                //手机掩码字体大小
                20,
                //手机掩码相对于标题栏下边沿y偏移量，单位dp
                150,
                //手机掩码相对于底部边沿y偏移量
                0,
                //手机掩码X偏移量
                0
            )
            .setSwitchView(
                //切换按钮 “切换账户”，字符串
                dealText(R.string.one_key_login_change_account),
                //切换按钮字体颜色 16进制字符串
                dealColor(R.color.one_key_login_color_de151d),
                //切换按钮字体大小
                resources.getInteger(R.integer.one_key_login_swith_size),
                //切换按钮是否隐藏
                dealBoolean(R.bool.one_key_login_switch_hidden),
                //切换按钮相对于标题栏下边沿y偏移量，单位dp
                resources.getInteger(R.integer.one_key_login_swith_offset_y),
                //切换按钮相对于底部边沿y偏移量，单位dp
                resources.getInteger(R.integer.one_key_login_swith_offset_y_b),
                //切换按钮X偏移量
                resources.getInteger(R.integer.one_key_login_swith_offset_x)
            )
            .setLogBtnLayout(
                //拉起授权页面正常态按钮图片
                "one_key_login_gt_btn_normal",
                //拉起授权页面按钮不可点击图片
                "one_key_login_gt_btn_un_normal",
                //一键登录按钮宽度, dp为单位
                290,
                //一键登录按钮高度, dp为单位
                45,
                //一键登录按钮相对于标题栏下边沿y偏移量
                270,
                //一键登录按钮相对于底部边沿y偏移量
                0,
                //一键登录按钮X偏移量
                0
            )
            .setSloganView(
                //slogan 字体颜色 16进制字符串
                dealColor(R.color.one_key_login_color_666666),
                //slogan 字体大小 dp为单位
                10,
                //slogan 相对于标题栏下边沿y偏移量
                320,
                //slogan 相对于底部边沿y偏移量
                0,
                //slogan X偏移量
                0
            )
            .setPrivacyCheckBox(
                //复选框未被勾选时的图片路径
                "gt_one_login_unchecked",
                //复选框被勾选时的图片路径
                "gt_one_login_checked",
                //是否要把选择框和协议文字默认放在一起居中对齐
                dealBoolean(R.bool.one_key_login_privacy_state),
                //checkbox widthDp
                16,
                //checkbox heightDp
                16,
                //协议多选框 checkbox 被勾选和为勾选状态对应图片的图片缩放类型,默认FIT_CENTER,可设置自定义图片缩放类型
                4
            )
            .setPrivacyLayout(
                //隐私栏的宽度
                300,
                //隐私栏相对于标题栏下边沿y偏移量
                210,
                //隐私栏相对于底部边沿y偏移量
                0,
                //隐私栏X偏移量
                0,
                true
            )
            .setPrivacyClauseViewTypeface(
                Typeface.defaultFromStyle(Typeface.NORMAL),
                Typeface.defaultFromStyle(Typeface.NORMAL)
            )
            .setPrivacyClauseTextStrings(
                dealText(R.string.one_key_login_read_agree),
                dealText(R.string.one_key_login_user_agreement),
                "https://agreement.example/online/agreement/index.html",
                "",
                dealText(R.string.one_key_login_comma),
                dealText(R.string.one_key_login_privacy_policy),
                PrivacyConfig.getPrivacyUrl(),
                "", dealText(R.string.one_key_login_and),
                "", "", dealText(R.string.one_key_login_create_account)
            )
            .setPrivacyClauseView(
                //隐私条款协议字体颜色
                dealColor(R.color.one_key_login_color_666666),
                //隐私条款协议名称字体颜色
                dealColor(R.color.one_key_login_color_de151d),
                //隐私条款协议字体大小
                12
            )
            .setPrivacyAddFrenchQuotes(dealBoolean(R.bool.one_key_login_privacy_add_french_quotes))
            .build()
    }

    /**
     * Runs on backHandler's thread. It assembles the request fields, gets ciphertext and signature
     * from VerificationUtils.encryptAndSign, and passes them to RSAInterfaceUtil with the first
     * argument "8".
     */
    private fun verify(processId: String, token: String, authCord: String) {
        // Only sessionId is read from the stored user info.
        val matchMap = XHLUserUtil.getUserInfo()
        // A TreeMap iterates in key order whatever the insertion order, so the map passed to
        // encryptAndSign always has the same ordering for the same keys.
        val treeMap =
            TreeMap<String, Any>()
        treeMap["processId"] = processId
        treeMap["geetestToken"] = token
        treeMap["authcode"] = authCord
        treeMap["phone"] = ""
        treeMap["sessionId"] = matchMap.sessionId
        treeMap["place"] = province
        treeMap["lng"] = longitude
        treeMap["lat"] = latitude
        treeMap["registrationId"] = ""
        treeMap["uuid"] = ""
        val resultMap: TreeMap<String, Any> = VerificationUtils.encryptAndSign(treeMap)
        // If encryptAndSign leaves out a key, toString on the null value yields the text "null". It
        // does not throw.
        val ciphertext = resultMap["xhlRequestCiphertext"].toString()
        val sign = resultMap["xhlRequestSign"].toString()
        val rsa = RSAInterfaceUtil(this)
        rsa.initRSAInterface("8", ciphertext, sign)
        // On success the response goes to LoginCallResponse.loginResponse, then the authorization
        // page is dismissed and this activity returns RESULT_OK to its caller.
        rsa.setRsaSuccess(object : RSAInterfaceUtil.RSASuccess {
            override fun successResult(result: String) {
                LoginCallResponse.loginResponse(result)
                onVerifyEnd()
                this@XHLOneKeyLoginActivity.setResult(Activity.RESULT_OK)
                this@XHLOneKeyLoginActivity.finish()
            }
        })
        // The failure message is ignored; the fallback screen opens, and the authorization page is
        // dismissed there.
        rsa.setRSAFailed(object : RSAInterfaceUtil.RSAFailed {
            override fun failedResult(result: String?) {
                isNullOneLoginActivity()
            }
        })
    }


    /**
     * 接入其他登录方式 Demo
     */
    private fun initOtherLogin() {
        // Inflated with no parent, so layout params are set explicitly below before the view is
        // handed to OneLoginHelper.
        val layoutInclude = LayoutInflater.from(this)
            .inflate(R.layout.one_key_login_layout_include_third_way, null) as RelativeLayout
        val relativeLayout = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        thirdWayLoginView = layoutInclude.findViewById(R.id.thirdWayLoginView)
        thirdWayLoginView?.setLogAndLat(
            longitude,
            latitude,
            province
        )
        //如果显示本机号码 则显示第三种登录方式 不显示则只显示第一种其他登录方式
        if(resources.getBoolean(R.bool.one_key_login_need_local_way)) {
            thirdWayLoginView?.visibleOrGone(true)
            thirdWayLoginView?.visibleOrGoneLayoutParent(true)
        }else{
            thirdWayLoginView?.visibleOrGone(false)
            thirdWayLoginView?.visibleOrGoneLayoutParent(false)
        }
        // authActivityWeakReference is still null at this point in onCreate; onAuthActivityCreate
        // passes the real reference later.
        thirdWayLoginView?.obtainWeakActivity(authActivityWeakReference)
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
        // Keeps the view 30dp above the bottom edge, converted to pixels for the current screen
        // density.
        relativeLayout.setMargins(0, 0, 0, SizeUtils.dp2px(30f))
        layoutInclude.layoutParams = relativeLayout
        // Registered under the key "other_button" with root view id 0; setView gives the library
        // the whole inflated layout, not just thirdWayLoginView.
        OneLoginHelper.with().addOneLoginRegisterViewConfig(
            "other_button",
            AuthRegisterViewConfig.Builder()
                .setView(layoutInclude)
                .setRootViewId(0)
                .build()
        )
    }


    /**
     * 认证尝试结束
     */
    private fun onVerifyEnd() {
        // Used on the back button, on the user-closed error codes, on verify success and on the
        // fallback path.
        OneLoginHelper.with().dismissAuthActivity()
    }

    private fun checkNull() {
        // Same setup as onCreate; it only runs if onCreate has not yet assigned backHandler.
        if (!::backHandler.isInitialized) {
            val handlerThread = HandlerThread(TAG)
            handlerThread.start()
            backHandler = Handler(handlerThread.looper)
        }
    }

    private fun dealColor(color: Int): Int {
        // Resolves a color resource id to its ARGB value; dealText and dealBoolean do the same for
        // strings and booleans.
        return ContextCompat.getColor(this, color)
    }

    private fun dealText(text: Int): String {
        return resources.getString(text)
    }

    private fun dealBoolean(status: Int): Boolean {
        return resources.getBoolean(status)
    }

    /**
     * Receives the result of MessagePasswordIterationActivity, started by isNullOneLoginActivity.
     * For example, RESULT_CANCELED with request code 0x101 takes the last branch and only finishes
     * this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == ACTIVITY_RESULT && resultCode == Activity.RESULT_OK){
            // An OK result with this action closes this activity and calls startLoginActivity. Any
            // other OK result, including one with a null intent, closes this activity and the
            // authorization page with RESULT_OK.
            if(data?.action.equals("MessagePasswordIterationActivity")){
                finish() //销毁自己
                startLoginActivity()
            }else{
                setResult(Activity.RESULT_OK) //销毁自己和授权页
                authActivityWeakReference?.get()?.finish()
                finish() //销毁自己
            }
        }else{
            finish() //销毁自己
        }
    }

    /**
     * 一键登录失败时跳转到短信/密码登录页面，授权页不存在时附带错误标记
     */
    private fun isNullOneLoginActivity(){
        // A null get() means the authorization page was never created or has already been
        // collected, and only then is the error flag sent. Both branches send way 0 and use the
        // shared request code.
        if(authActivityWeakReference?.get() == null) {
            val intent = Intent(this, MessagePasswordIterationActivity::class.java)
            intent.putExtra("way", "0")
            intent.putExtra("error", "1")
            startActivityForResult(intent, ACTIVITY_RESULT)
        }else{
            val intent = Intent(this, MessagePasswordIterationActivity::class.java)
            intent.putExtra("way", "0")
            startActivityForResult(intent, ACTIVITY_RESULT)
        }
        // Runs after the fallback screen starts, so that screen replaces the authorization page.
        onVerifyEnd()
    }

}
