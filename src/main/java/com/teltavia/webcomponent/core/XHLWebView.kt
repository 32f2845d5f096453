/*
 * Hosts web pages as the app's main web container: it configures the WebView, adds a user agent
 * that identifies the app and the signed-in user, and routes non-web links to outside apps. Every
 * load passes through the overridden loadUrl methods, which read a UI flag from the URL into the
 * page's top and bottom bars and refresh the user agent for the target host. Page callbacks flip
 * mPageLoadComplete, and script calls made before a page finishes are queued and run in
 * onPageFinished. A two-finger pinch steps the stored web font size and pushes it to the page
 * through changeFontSize. The view watches its host lifecycle and destroys itself on ON_DESTROY.
 */
package com.teltavia.webcomponent.core

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.extension.dp
import com.teltavia.basecomponent.extension.from16to2
import com.teltavia.basecomponent.extension.ifNotEmpty
import com.teltavia.basecomponent.extension.orFalse
import com.teltavia.basecomponent.extension.runInLifecycleScopeTop
import com.teltavia.basecomponent.extension.runOnUiThread
import com.teltavia.basecomponent.extension.startActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.extension.toObject
import com.teltavia.basecomponent.service.qr.QRService
import com.teltavia.basecomponent.util.qr.EmptyTouchQRVerifyUtil
import com.teltavia.basecomponent.util.qr.ITouchQRVerifyUtil
import com.teltavia.basecomponent.view.universal.XHLNestedWebView
import com.teltavia.dbcomponent.base.XHLDb
import com.teltavia.dbcomponent.entity.type.WebFontSize
import com.teltavia.dbcomponent.extension.setting
import com.teltavia.dbcomponent.extension.user
import com.teltavia.webcomponent.R
import com.teltavia.webcomponent.config.WebConfig
import com.teltavia.webcomponent.core.js.XHLBaseJavascriptInterfaceUtil
import com.teltavia.webcomponent.core.js.XHLJavascriptInterfaceUtil
import com.teltavia.webcomponent.core.js.XHLJavascriptInterfaceUtilSE
import com.teltavia.webcomponent.core.ui.XHLWebUiManager
import com.teltavia.webcomponent.entity.WebUrlUiConfigEntity
import com.teltavia.webcomponent.util.FileChooserHelper
import com.teltavia.webcomponent.util.ThirdPartyAppLauncher
import com.teltavia.webcomponent.util.resource.WebResourceLoader
import com.xiaojinzi.component.impl.service.ServiceManager

import java.util.LinkedList

/**Web容器*/
class XHLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : XHLNestedWebView(context, attrs, defStyleAttr), LifecycleEventObserver {
    /**
     * URL of the page most recently started; onPageStarted updates it and the client's
     * shouldOverrideUrlLoading compares against it to spot in-page anchor links.
     */
    var startUrl: String? = null
    /**
     * URL that onPageFinished records as the landing page, either after a redirect chain that
     * began with isFirstExecute set or for any non-redirected load.
     */
    var endUrl: String? = null

    /**是不是第一次执行*/
    var isFirstExecute = false

    /**
     * True between onPageFinished and the next onPageStarted; while false,
     * callJavascriptFunctionInQueue queues scripts and checkH5Setting ignores javascript: URLs.
     */
    private var mPageLoadComplete = false
    /**
     * Set when shouldOverrideUrlLoading loads an http link itself; onPageFinished clears it once
     * it has reported the redirect to the UI host.
     */
    private var mPageRedirected = false

    /**
     * Falls back to EmptyTouchQRVerifyUtil when ServiceManager has no QRService, so the long-press
     * handler can call startVerify without a null check.
     */
    private val mTouchQRVerifyUtil: ITouchQRVerifyUtil by lazy {
        ServiceManager.get(QRService::class.java)?.createTouchQRVerifyUtil(context) ?: EmptyTouchQRVerifyUtil()
    }
    private lateinit var mXHLJavascriptInterface: XHLBaseJavascriptInterfaceUtil

    /**
     * The tag picks which XHLWebUiManager host receives bar, progress and video callbacks; the JS
     * interface reads it through onGetUIHostTag, so later changes still reach it.
     */
    internal fun setUIHostTag(tag: Int) {
        mUIHostTag = tag
    }

    /**
     * Finger distance in pixels recorded at ACTION_POINTER_DOWN; onTouch compares it with the
     * distance at ACTION_POINTER_UP to tell spreading from pinching.
     */
    private var nLenStart: Double = 0.toDouble()
    private var textSizeDialog: CustomDialog? = null

    /**
     * Updated by the injectJsCheckVideo callback: true when the page has no video or the first
     * video is wider than tall.
     */
    var isLandVideo = true

    /**等待页面加载完成后执行的js队列*/
    private val mJSInvocationQueue = LinkedList<String>()

    private val mThirdPartyAppLauncher: ThirdPartyAppLauncher by lazy {
        ThirdPartyAppLauncher()
    }

    /**
     * -1 until setUIHostTag is called.
     */
    private var mUIHostTag: Int = -1

    /**系统的UserAgent，setUserAgent在其后加上App的部分*/
    private var mSystemUserAgent: String? = null

    /**
     * Applies all WebView settings, listeners and both clients; it runs once from init, so the JS
     * interface type picked by standardEditionEnabled is fixed for the view's life.
     */
    private fun initWebViewSettings(standardEditionEnabled: Boolean = false) {
        // Changes the window of whatever activity is on top when this view is built, not the
        // window the view will be attached to.
        ActivityUtils.getTopActivity().window.let {
            it.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            it.setFormat(PixelFormat.TRANSLUCENT)
        }
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN// 支持内容重新布局
        settings.builtInZoomControls = false
        settings.allowFileAccess = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8" // 默认编码为UTF-8
        settings.mediaPlaybackRequiresUserGesture = false
        // The default font size depends on the network state at build time: 16 when connected,
        // otherwise 12.
        settings.setDefaultFontSize(if (NetworkUtils.isConnected()) 16 else 12)  //设置字体大小
        settings.setSupportZoom(Configs.isSupportZoom)   // 支持缩放
        settings.setAppCachePath(PathUtils.getInternalAppCachePath())
        settings.setAppCacheEnabled(true)
        settings.setGeolocationEnabled(true)  //支持定位
        // Images stay blocked until onPageFinished turns this off, so the page text loads first.
        settings.blockNetworkImage = true
        // First call has no URL, so it only caches the system user agent and adds the app part
        // with empty session id and token.
        setUserAgent(settings)
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setVerticalScrollbarOverlay(false)
        setHorizontalScrollbarOverlay(false)
        setDownloadListener(mDownloadListener)

        // The inner check can only run when webViewDebuggable is already true, so the
        // AppUtils.isAppDebug test never changes the result.
        if (Configs.webViewDebuggable) {
            WebView.setWebContentsDebuggingEnabled(Configs.webViewDebuggable || AppUtils.isAppDebug())// 打开远程调试
        }
        // The same instance is exposed under both names, because getXHLJavascriptInterfaceUtil
        // returns the cached object on the second call.
        addJavascriptInterface(getXHLJavascriptInterfaceUtil(standardEditionEnabled), "AppJsObj")//与javaScript交互
        addJavascriptInterface(getXHLJavascriptInterfaceUtil(standardEditionEnabled), "New_AppJsObj")//与javaScript交互

        //长按二维码扫描
        setOnLongClickListener {
            // A long press counts as a QR attempt only when the hit is an image or an image link
            // and the hit test carries a non-empty extra, the image URL.
            val isQR = hitTestResult.extra?.isNullOrEmpty() == false && (hitTestResult.type == HitTestResult.IMAGE_TYPE
                    || hitTestResult.type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
            if (isQR) {
                mTouchQRVerifyUtil.startVerify(hitTestResult.extra ?: "")
            }
            // Returning isQR consumes the long press only for QR attempts, so other long presses
            // keep their default behaviour such as text selection.
            isQR
        }

        dealSlideConflict()
        webViewClient = XHLWebViewClient()
        webChromeClient = XHLWebChromeClient()
    }

    /**处理滑动冲突*/
    private fun dealSlideConflict() {
        //处理webView横向滑动冲突
        val dm = DisplayMetrics()
        // Screen width is read once here; the touch listener uses this snapshot even if the screen
        // rotates later.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(dm)
        // Always returns false, so the WebView still handles every touch after this listener has
        // looked at it.
        setOnTouchListener { v, event ->
            if (Configs.isSupportZoom) {
                // Font-size pinch tracking only runs when zoom is enabled.
                onTouch(event)
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val mCurrentMotionX = event.x.toInt()
                    // A touch starting within 150 px of either screen edge lets the parent
                    // intercept, such as for a swipe to go back or change pages; elsewhere the
                    // WebView keeps the gesture. With a width of 1080, x=100 or x=1000 lets the
                    // parent intercept, and x=500 keeps the gesture in the WebView.
                    val isNeedDeny = mCurrentMotionX > 0 && mCurrentMotionX < 150 || mCurrentMotionX > dm.widthPixels - 150 && mCurrentMotionX < dm.widthPixels
                    requestDisallowInterceptTouchEvent(!isNeedDeny)
                    if (!v.hasFocus()) {
                        v.requestFocus()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!v.hasFocus()) {
                        v.requestFocus()
                    }
                }
            }
            false
        }
    }

    //双指缩放切换网页字体大小
    private fun onTouch(event: MotionEvent?): Boolean {
        event?.let {
            val moveX: Int
            val moveY: Int
            //两个手指按下之后就会触发这个事件event.getAction() & MotionEvent.ACTION_MASK== MotionEvent.ACTION_POINTER_DOWN
            if (it.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_DOWN && 2 == it.pointerCount) {
                moveX = Math.abs(it.getX(0).toInt() - it.getX(1).toInt())
                moveY = Math.abs(it.getY(0).toInt() - it.getY(1).toInt())
                nLenStart = Math.sqrt((moveX * moveX).toDouble() + moveY * moveY)
            } else if (it.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_UP && 2 == it.pointerCount) {
                //两个手指中有一个抬起时触发这个事件
                moveX = Math.abs(it.getX(0).toInt() - it.getX(1).toInt())
                moveY = Math.abs(it.getY(0).toInt() - it.getY(1).toInt())
                var nLenEnd = Math.sqrt((moveX * moveX).toDouble() + moveY * moveY)
                val webUserInfoEntity = XHLDb.setting()
                // A missing stored size counts as 2.
                val textSize = webUserInfoEntity.unique.webFontSize?.value ?: 2
                // Spread fingers raise the size by one step, capped at big: 1 becomes Medium, and
                // 2 or 3 become Big. Example: start 300 px, end 500 px with a stored 1 sets
                // TEXT_SIZE_NORMAL and Medium.
                if (nLenEnd > nLenStart) {
                    when (textSize) {
                        1 -> {
                            initDialogShow("标准字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_NORMAL
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Medium
                            }
                        }
                        2 -> {
                            initDialogShow("大号字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_BIG
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Big
                            }
                        }

                        3 -> {
                            initDialogShow("大号字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_BIG
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Big
                            }
                        }
                    }
                } else {
                    // Pinching in, or equal distances, lowers the size: 1 or 2 become Small and 3
                    // becomes Medium.
                    when (textSize) {
                        1 -> {
                            initDialogShow("小号字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_SMALL
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Small
                            }
                        }
                        2 -> {
                            initDialogShow("小号字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_SMALL
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Small
                            }
                        }

                        3 -> {
                            initDialogShow("标准字体")
                            Configs.TEXT_SIZE = Configs.TEXT_SIZE_NORMAL
                            XHLDb.setting().unique {
                                this.webFontSize = WebFontSize.Medium
                            }
                        }
                    }
                }
            }
        }
        // Runs on every touch event routed here, not only after a pinch, so the page's
        // changeFontSize is called again with the stored size each time.
        getWebViewFontSize()
        return false
    }


    /**
     * Shows the size name in a dialog and posts message 1, which makes the handler apply the
     * stored size to the page again after 500 ms.
     */
    private fun initDialogShow(str: String) {
        textSizeDialog = CustomDialog.build().setCustomView(object : OnBindView<CustomDialog>(R.layout.dialog_text_size) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<TextView>(R.id.text_size_txt).text = str
            }
        }).setMaskColor(Color.parseColor("#99333333"))
        textSizeDialog?.show()
        handler.sendEmptyMessageDelayed(1, 500)
    }

    /**
     * Maps the stored size 1, 2 or 3 to changeFontSize with that value; any other or null value
     * sends 2.
     */
    private fun getWebViewFontSize() {
        XHLDb.setting().unique {
            when (webFontSize?.value) {
                3 -> {
                    loadUrl("javascript:changeFontSize(3)");
                }
                2 -> {
                    loadUrl("javascript:changeFontSize(2)");
                }
                1 -> {
                    loadUrl("javascript:changeFontSize(1)");
                }
                else -> {
                    loadUrl("javascript:changeFontSize(2)");
                }
            }
        }
    }

    /**
     *  跳转下载界面
     */
    private val mDownloadListener = DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Creates the interface once and caches it in the lateinit field, so later calls ignore their
     * argument and return the same object.
     */
    private fun getXHLJavascriptInterfaceUtil(standardEditionEnabled: Boolean = false): XHLBaseJavascriptInterfaceUtil {
        if (!this::mXHLJavascriptInterface.isInitialized) {
            mXHLJavascriptInterface = createXHLJavascriptInterfaceUtil(standardEditionEnabled).apply {
                // A lambda rather than a copied value, so the interface always sees the current
                // mUIHostTag.
                onGetUIHostTag = { mUIHostTag }
            }
        }
        return mXHLJavascriptInterface
    }

    private fun createXHLJavascriptInterfaceUtil(standardEditionEnabled: Boolean = false): XHLBaseJavascriptInterfaceUtil {
        return if (standardEditionEnabled) {
            XHLJavascriptInterfaceUtilSE(this@XHLWebView)
        } else {
            XHLJavascriptInterfaceUtil(this@XHLWebView)
        }
    }

    /**
     * Builds the user agent as the system string plus "
     * CQ_XHL(versionCode;Android;appId;sessionId;token;loginState;statusBarHeight)". A registered,
     * logged-in user on an app host gets loginState 2 and real credentials; on other hosts the two
     * credential slots are empty, giving ";;".
     */
    private fun setUserAgent(it: WebSettings, url: String? = null) {
        // The session id and token go only to a page on one of the app's own hosts.
        val appHost = url != null && isAppHost(url)
        // 0 is logged out, 1 is logged in but not registered, and 2 is logged in and registered.
        var swt = 0
        if (XHLDb.user().login) {
            if (XHLDb.user().register) {
                swt = 2
            } else {
                swt = 1
            }
        } else {
            swt = 0
        }
        // The first call caches the bare system string; later calls build on the cache so the app
        // part isn't appended again on each load.
        var userAgentString = mSystemUserAgent ?: it.userAgentString.also { ua -> mSystemUserAgent = ua }
        userAgentString += " "
        userAgentString += "CQ_XHL("
        userAgentString += AppUtils.getAppVersionCode()
        userAgentString += ";" //版本号
        userAgentString += "Android" //操作系统
        userAgentString += ";" //分割符
        userAgentString += Configs.appId //APP标识
        userAgentString += ";" //分割符
        userAgentString += if (appHost) XHLDb.user().sessionId else "" //sessionID
        userAgentString += ";" //分割符
        userAgentString += if (appHost) XHLDb.user().token else "" //Token
        userAgentString += ";" //分割符
        userAgentString += swt //是否登录(0:未登录,1:已登录,2:已注册)
        userAgentString += ";" //分割符
        userAgentString += BarUtils.getStatusBarHeight() //状态栏高度
        userAgentString += ")" // 以 ) 结束
        it.userAgentString = userAgentString
    }

    /**url是否在App自己的域名上（其基础地址设置所给的域名）*/
    private fun isAppHost(url: String): Boolean {
        // Compares only the host part, so a URL on any path or scheme of a configured base host
        // matches; a URL without a host is never an app host.
        val host = Uri.parse(url).host ?: return false
        return arrayOf(Configs.baseUrl, Configs.cqlivingBaseUrl, Configs.baseH5Url, Configs.baseThemeUrl, Configs.baseCaptchaUrl,
                Configs.basePosterUrl, Configs.baseMixH5Url, Configs.baseMediaReleaseUrl, Configs.baseBreakNewsUrl,
                Configs.baseVolunteerUrl, Configs.baseRevealUrl, Configs.politicsTopH5Url).any { Uri.parse(it).host == host }
    }

    /**
     * Every branch except the empty http URL returns true, so the WebView never opens these URLs
     * itself; http links are loaded through this class's loadUrl to get the UI flag and user-agent
     * handling.
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.isNotEmpty()) {
                mPageRedirected = true

                // Payment check pages load with WebConfig.refererMap as extra headers when that
                // map has entries.
                if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) { // 带上referer加载
                    if (WebConfig.refererMap == null || WebConfig.refererMap!!.isEmpty()) {
                        loadUrl(url)
                    } else {
                        loadUrl(url, WebConfig.refererMap!!)
                    }
                } else {
                    loadUrl(url)
                }
            } else {
                return false
            }
        } else if (url.startsWith("tel:")) {
            // Opens the dialer with the number filled in instead of placing the call.
            val intent = Intent("android.intent.action.DIAL")
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } else if (url.contains("platformapi/startapp")) {
            startAlipayActivity(url)
        } else if (url.startsWith("weixin://wap/pay?")) {
            // 微信H5支付
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            try {
                // Launch failures, such as no app for the scheme, are logged and otherwise
                // ignored.
                this.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        } else if (url.startsWith("weixin:")) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Starts the launcher activity of the package named here; if it is missing, the
                // exception is caught and a toast is shown.
                val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.component = componentName
                context.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e(e)
                context.toast(R.string.web_failed_to_open_wx)
            }

        } else {
            // All other schemes go to ThirdPartyAppLauncher.
            mThirdPartyAppLauncher.resolveUrl(context, url)
        }
        return true
    }

    /**
     * 跳转支付宝H5支付
     *
     * @param url 跳转url
     */
    private fun startAlipayActivity(url: String) {
        // Clearing component and selector and adding BROWSABLE stops the parsed URI from naming an
        // explicit target, so only apps that accept browsable links can take it.
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            this.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将js代码添加到队列中
     * @param javascriptFunctionString 调用js方法的字符串
     */
    fun callJavascriptFunctionInQueue(javascriptFunctionString: String) {
        // Scripts sent before the current page finishes wait in FIFO order; onPageFinished runs
        // them through invokeJSInQueue.
        if (!mPageLoadComplete) {
            mJSInvocationQueue.add(javascriptFunctionString)
        } else {
            loadUrl(javascriptFunctionString)
        }
    }

    /**
     * Both loadUrl overloads read the UI flag from the URL and refresh the user agent for the
     * target host before loading; javascript: URLs keep the current user agent.
     */
    override fun loadUrl(url: String) {
        checkH5Setting(url)
        if (!url.startsWith("javascript:", true)) setUserAgent(settings, url)
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        checkH5Setting(url)
        if (!url.startsWith("javascript:", true)) setUserAgent(settings, url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Query key whose value, up to the next '&', carries the UI bar config for the page.
     */
    private val keyWord = "cqxhlwdc=";

    private fun checkH5Setting(url: String) {
        // While a page is loading, javascript: URLs skip the flag scan.
        if (!mPageLoadComplete && url.startsWith("javascript:", true)) {
            return
        }
        var str = "";
        // Example: "...?a=1&cqxhlwdc=1f&b=2" gives "1f", which goes through from16to2, and
        // setWebUI reads the result as a base-2 number.
        if (url.contains(keyWord)) {
            str = url.substring(url.indexOf(keyWord) + keyWord.length);
            if (str.contains("&")) {
                str = str.substring(0, str.indexOf("&"))
            }
        }
        if (str.isNotEmpty()) {
            setWebUI(str.from16to2())
        }
    }

    /**
     * 循环执行Javascript函数
     */
    private fun invokeJSInQueue() {
        // Runs from onPageFinished after mPageLoadComplete is set, so each loadUrl here passes
        // checkH5Setting instead of being skipped.
        while (mJSInvocationQueue.isNotEmpty()) {
            val javascript = mJSInvocationQueue.poll()
            if (!javascript.isNullOrEmpty()) {
                LogUtils.i("页面加载完成后，执行队列中的Javascript方法：$javascript")
                loadUrl(javascript)
            }
        }
    }


    /**
     * Reporting a text editor lets the input method connect to this view, so page input fields can
     * get the soft keyboard.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Clears history and destroys the WebView when the owner is destroyed; the view must
            // not be used after this.
            Lifecycle.Event.ON_DESTROY -> {
                this.clearAnimation()
                this.clearHistory()
                this.destroy()
            }
            else -> {
            }
        }
    }

    /**
     * 注入JS
     */
    @SuppressLint("JavascriptInterface")
    fun injectJsCheckVideo() {
        // The script returns the first video element's size, or 0×0 when there is none, as an
        // object that evaluateJavascript delivers as a JSON string.
        evaluateJavascript("javascript:" +
                "function getTheVideoRec(){" +
                "console.log(123); " +
                "var width = 0;" +
                "var height = 0;" +
                "var _ytrp_html5_video = document.getElementsByTagName('video')[0];" +
                "if (_ytrp_html5_video !=null ) {" +
                "var video = _ytrp_html5_video;" +
                "width = video.videoWidth;" +
                "height = video.videoHeight;" +
                "}" +
                "var info={'width':width,'height':height};" +
                "return info" +
                "}" +
                "getTheVideoRec()") { lastVideoFlag ->
            try {
                val videoFlag: Map<*, *> = lastVideoFlag.toObject(Map::class.java)
                // JSON numbers come back as Double after toObject, hence the cast before toInt.
                // Example: 1920×1080 gives isLandVideo true, and 720×1280 gives false.
                val width = (videoFlag["width"] as Double).toInt()
                val height = (videoFlag["height"] as Double).toInt()
                isLandVideo = (width == 0 && height == 0 || width > height)
            } catch (e: Exception) {
                // A null result, missing keys or any other parse failure counts as a portrait
                // video.
                isLandVideo = false
            }
        }
    }

    /**
     * Message 1 (from initDialogShow) reapplies the stored font size, but unlike
     * getWebViewFontSize it ignores values other than 1–3. Message 2 (from onPageFinished)
     * dismisses the size dialog if its dialog is still live.
     */
    private val handler = Handler {
        when (it.what) {
            2 -> {
                if (textSizeDialog != null) {
                    if (textSizeDialog?.dialogImpl != null) {
                        textSizeDialog?.dismiss()
                    }
                }
            }
            1 -> {
                XHLDb.setting().unique {
                    val textSize = webFontSize?.value ?: 2
                    when (textSize) {
                        3 -> {
                            loadUrl("javascript:changeFontSize(3)");
                        }
                        2 -> {
                            loadUrl("javascript:changeFontSize(2)");
                        }
                        1 -> {
                            loadUrl("javascript:changeFontSize(1)");
                        }
                        else -> {

                        }
                    }
                }
            }
        }
        false
    }

    /**
     * toLong(2) throws on non-binary text. The same number decides both the top bar and the bottom
     * bar config, sent to the current UI host if one is registered.
     */
    private fun setWebUI(binary: String) {
        val decimal = binary.toLong(2)

        val topBarConfigUrlEntity = WebUrlUiConfigEntity.getTopBarConfigUrlEntity(decimal)
        //标题栏
        XHLWebUiManager.getUiHost(mUIHostTag)?.topBar?.onTopBarConfigByUrl(topBarConfigUrlEntity)

        val bottomBarConfigUrlEntity = WebUrlUiConfigEntity.getBottomBarConfigUrlEntity(decimal)
        //底部
        XHLWebUiManager.getUiHost(mUIHostTag)?.bottomBar?.onBottomBarConfigByUrl(bottomBarConfigUrlEntity)
    }

    /**
     * Last title from onReceivedTitle that did not contain "http"; onPageFinished passes it to the
     * top bar.
     */
    private var mReceivedTitle = ""

    /**
     * Placed after the property declarations so mDownloadListener and handler are already set when
     * initWebViewSettings and the touch code use them; moving it up would leave them null.
     */
    init {
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
        initWebViewSettings(XHLDb.setting().standardModeOn)
    }

    private inner class XHLWebViewClient : WebViewClient() {

        /**
         * Resets load state and refreshes the user agent for URLs reached without loadUrl, such as
         * going back through history.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Script calls queued from here on wait for this page's onPageFinished.
            mPageLoadComplete = false
            // A page reached through the history (back) gets its host's user agent too.
            if (url != null) setUserAgent(settings, url)
            // If the new URL contains the previous start URL, isFirstExecute is set, so the next
            // redirected finish records its URL as endUrl.
            if (url != null && startUrl?.let { url.contains(it) } == true) {
                isFirstExecute = true
            }
            startUrl = url

            XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onShowWebLoadingProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mPageLoadComplete = true

            // Images blocked since setup are allowed from the first finished page on.
            settings.blockNetworkImage = false

            // Must follow setting mPageLoadComplete; otherwise the queued javascript: calls would
            // be dropped by checkH5Setting's early return.
            invokeJSInQueue()

            handler.sendEmptyMessageDelayed(2, 500)

            mReceivedTitle.ifNotEmpty {
                XHLWebUiManager.getUiHost(mUIHostTag)?.topBar?.onTitleReceived(it)
            }

            XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onHideWebLoadingProgress()
            // A finish that followed an internal redirect and has history reports canGoBack to the
            // host, which controls back navigation; any other finish reports false and records
            // endUrl.
            if (mPageRedirected && view?.canGoBack().orFalse()) {
                if (isFirstExecute) {
                    endUrl = url
                    isFirstExecute = false
                }
                mPageRedirected = false
                XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onRedirectUrlInternal(view?.canGoBack().orFalse())
            } else {
                endUrl = url
                XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onRedirectUrlInternal(false)
            }
            // Video orientation is checked after each finished page, using the lifecycle scope of
            // the top activity.
            runInLifecycleScopeTop {
                if (view != null) {
                    injectJsCheckVideo()
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A link to the page already started is treated as an anchor jump: reload when the
            // start URL has a fragment, otherwise load it again, both inside this view.
            if (startUrl != null && startUrl == url) {
                //页面中的锚点链接跳转
                if (startUrl!!.contains("#")) {
                    view?.reload()
                } else {
                    view?.loadUrl(url!!)
                }
                return true
            }
            return this@XHLWebView.shouldOverrideUrlLoading(url ?: "")
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Only requests starting with the two listed prefixes go through WebResourceLoader; a
            // null result from it falls back to the default network load.
            val scheme = request?.url?.toString()?.startsWith("http://res.media.example").orFalse() ||
                    request?.url?.toString()?.startsWith("http://js.lotuseed.com").orFalse()
            if (!scheme) {
                return super.shouldInterceptRequest(view, request)
            }
            return WebResourceLoader.shouldInterceptRequest(request) ?: super.shouldInterceptRequest(view, request)
        }
    }

    private inner class XHLWebChromeClient : WebChromeClient() {
        /**
         * Pages that open a new window get a bare WebView added as a child of this view and handed
         * back through the transport message; it does not share this view's clients or settings.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val newWebView = WebView(this@XHLWebView.context)
            newWebView.webViewClient = object : WebViewClient() {}
            view.addView(newWebView)
            (resultMsg.obj as? WebView.WebViewTransport)?.also {
                it.webView = newWebView
                resultMsg.sendToTarget()
            }
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }


        /**
         * Returning true takes over the alert; the page stays blocked until OK calls
         * result.confirm().
         */
        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult?): Boolean {
            runOnUiThread {
                val text = TextView(this@XHLWebView.context).apply {
                   text = message ?: ""
                }
                MessageDialog.build()
                        .setCustomView(object : OnBindView<MessageDialog>(text) {
                            override fun onBind(dialog: MessageDialog, v: View) {
                                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                // The 90 dp margins apply to the message view inside the dialog.
                                val margin = 90.dp()
                                params.setMargins(margin, margin, margin, margin)
                                v.layoutParams = params
                            }

                        })
                        .setOkButton("确定")
                        .setOkButton { _, _ -> result?.confirm(); false }
                        .show()
            }
            return true
        }

        /**
         * The user's choice reaches the page through callback.invoke with retain false, so the
         * permission is not remembered for the origin.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            runOnUiThread {
                MessageDialog.build().setTitle("是否允许定位？").setOkButton("允许", OnDialogButtonClickListener { dialog, v ->
                    callback.invoke(origin, true, false)
                    false
                }).setCancelButton("不允许", OnDialogButtonClickListener { dialog, v ->
                    callback.invoke(origin, false, false)
                    false
                }).show()

            }
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        /**
         * Fullscreen video is shown by the UI host's web content, which receives the view and the
         * callback it must use to exit.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onShowFullscreenVideoView(view, callback)
        }

        override fun onHideCustomView() {
            XHLWebUiManager.getUiHost(mUIHostTag)?.webContent?.onHideFullscreenVideoView()
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Titles containing "http", which are often just the URL, are ignored and the last
            // real title is kept.
            title.ifNotEmpty {
                //不包含http则设置为标题
                if (!title.contains("http")) {
                    mReceivedTitle = title
                }
            }
        }


        // For Android 5.0+
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ) = FileChooserHelper.getInstance().onShowFileChooser(webView, filePathCallback, fileChooserParams)

    }
}
