/*
 * Exposes native features to a page's JavaScript through @JavascriptInterface methods on one
 * WebView. Most calls take a JSON string, parse it into an entity with Gson, fastjson or the
 * toObject helpers, and then act in one of three ways: directly (dialogs, storage, routing), by
 * handing a named action object to the weakly held WebView or to the UI thread, or by forwarding
 * to the top or bottom bar of the UI host found by tag. Results reach the page either as a
 * returned string (appStorage, getNetworkType, getUserInfo) or by calling a JS function whose name
 * the page supplied. The login calls (appSessionToken, getSessionToken, appForceToken) share one
 * flow. They report the stored user JSON at once when the login state is enough, and otherwise run
 * a login action that reports back later.
 */
package com.teltavia.webcomponent.core.js

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.teltavia.basecomponent.R
import com.teltavia.basecomponent.config.Configs
import com.teltavia.basecomponent.dialog.BottomCommentDialogFragment
import com.teltavia.basecomponent.entity.component.PictureBrowsingEntity
import com.teltavia.basecomponent.entity.component.ShareDialogEntity
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.*
import com.teltavia.basecomponent.permission.XHLPermissionManager
import com.teltavia.basecomponent.permission.core.PermissionType
import com.teltavia.basecomponent.service.bauhinia.ZiJingService
import com.teltavia.basecomponent.service.governance.GovernanceComponentService
import com.teltavia.basecomponent.service.pay.PayComponentService
import com.teltavia.basecomponent.service.share.ShareService
import com.teltavia.basecomponent.util.NewsJumpUtils
import com.teltavia.basecomponent.util.XHLSPUtil
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.basecomponent.util.location.XHLLocationUtil
import com.teltavia.webcomponent.activity.XHLWebActivity
import com.teltavia.webcomponent.core.ui.XHLWebUiManager
import com.teltavia.webcomponent.entity.AppCloseWebEntity
import com.teltavia.webcomponent.entity.AppStorageEntity
import com.teltavia.webcomponent.entity.BottomBarConfigEntity
import com.teltavia.webcomponent.entity.FileUploadEntity
import com.teltavia.webcomponent.entity.OpenAppCommentViewEntity
import com.teltavia.webcomponent.entity.OpenNativePosterEntity
import com.teltavia.webcomponent.entity.OpenSystemWebEntity
import com.teltavia.webcomponent.entity.PushToControllerEntity
import com.teltavia.webcomponent.entity.RealNameCertifyEntity
import com.teltavia.webcomponent.entity.RedirectUrlEntity
import com.teltavia.webcomponent.entity.ShareConfigEntity
import com.teltavia.webcomponent.entity.ShareEntity
import com.teltavia.webcomponent.entity.ShareImageEntity
import com.teltavia.webcomponent.entity.ShowNativeViewEntity
import com.teltavia.webcomponent.entity.TopBarConfigEntity
import com.teltavia.webcomponent.entity.ViewImageContentEntity
import com.teltavia.webcomponent.entity.WebFileEntity
import com.teltavia.webcomponent.extension.*
import com.teltavia.webcomponent.util.NavigationUtil
import com.teltavia.webcomponent.util.ptc.XHLPtcDistributor
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager

import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import com.teltavia.webcomponent.entity.ShareEntity.Companion.toShareWebData
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Open so that a subclass can replace single bridge calls. The methods marked override are
 * declared by XHLBaseJavascriptInterfaceUtil, and the UI-thread and UI-host helpers used here are
 * not defined in this class.
 */
open class XHLJavascriptInterfaceUtil(webView: WebView) : XHLBaseJavascriptInterfaceUtil() {

    /**
     * Held weakly so that this bridge object does not keep the WebView from being collected. The
     * paths that use get()?. do nothing once it has been cleared.
     */
    internal val mWebRef = WeakReference(webView)

    @JavascriptInterface
    open fun answerGoBack() {
        // WebView bridge calls arrive on a background thread, not the main thread, so the go-back
        // action is posted to the UI thread.
        runOnUiThread(AnswerGoBackAction)
    }

    @JavascriptInterface
    open fun appAlert(msg: String) {
        // Native modal with a single confirm button. Nothing is reported back to the page when it
        // is closed.
        MessageDialog.build().setTitle(R.string.base_prompt)
            .setMessage(msg)
            .setTitleIcon(android.R.drawable.ic_dialog_info)
            .setOkButton(R.string.base_confirm)
            .show()
    }

    @JavascriptInterface
    open fun appCloseWeb(jsonParam: String) {
        // An empty argument returns before parsing.
        if (jsonParam.isEmpty()) {
            return
        }
        val entity = GsonUtils.fromJson(jsonParam, AppCloseWebEntity::class.java)
        // Type "0" closes the top activity and "1" acts like the page's go-back request. Any other
        // type does nothing.
        when (entity.type) {
            "0" -> {
                // Finishing an activity must happen on the main thread, so the block runs on
                // whatever activity is on top at that moment.
                ActivityUtils.getTopActivity().runOnUiThread {
                    if (entity.callBackFun.isNullOrEmpty()) {
                        ActivityUtils.getTopActivity().finish()
                    } else {
                        // With a callback name, the name and its extra parameter go into the
                        // result intent under the XHLWebActivity keys, so the activity that
                        // started this one can read them.
                        val topActivity = ActivityUtils.getTopActivity()
                        topActivity.setResultAndReturn(intent {
                            putExtra("XHLWebActivity.callbackFunction", entity.callBackFun)
                            putExtra("XHLWebActivity.callbackFunctionExtraParams", entity.par)
                        }
                        )
                    }
                }
            }
            "1" -> {
                answerGoBack()
            }
        }
    }

    @JavascriptInterface
    override fun appForceToken(callBackFunction: String, loginType: Int) {
        // The stored user is cleared first, so the appSessionToken check that follows runs against
        // the cleared login state.
        XHLUserUtil.clearUserInfo()
        this.appSessionToken(callBackFunction, loginType)
    }

    @JavascriptInterface
    open fun appPay(type: Int, payString: String, callback: String) {
        // Payment lives in a separately registered component, and with no PayComponentService
        // registered the call is dropped. The service receives this object so that it can later
        // report through payCallbackFn.
        val service = ServiceManager.get(PayComponentService::class.java)
        if (service != null) {
            val topActivity = ActivityUtils.getTopActivity()
            service.doPayUtils(this, topActivity, type, payString, callback)
        }
    }

    /**
     * Not a bridge method: it delivers the string str to the JS function fn. An empty fn skips it.
     * The WebView is read again inside the UI-thread block because it may have been cleared by
     * then.
     */
    open fun payCallbackFn(fn: String, str: String) {
        if (TextUtils.isEmpty(fn)) return
        mWebRef.get()?.context?.getImplActivity()?.runOnUiThread {
            mWebRef.get()?.apply {
                this.callJSFunction(fn, str)
            }
        }
    }


    //将当前用户数据回调给H5

    internal fun appSessionTokenNotifyLoginData(util: XHLJavascriptInterfaceUtil, callBackFunction: String) {
        // The lambda has the WebView as receiver and sends it the current user-data JSON for the
        // named function.
        util.mWebRef.runWithRef {
            callJSFunction(callBackFunction, XHLUserUtil.getUserDataJson())
        }
    }

    /**
     * 检查用户信息
     * @param callBackFunction 回调函数名
     * @param isLogin 0-只回调当前登录数据，1-需要登录，2-需要登录且需要手机登录
     */
    @JavascriptInterface
    override fun appSessionToken(callBackFunction: String, isLogin: Int) {
        // Worked cases: isLogin=0 always reports the data. isLogin=1 while logged in reports at
        // once. isLogin=2 while logged in by a non-phone method runs AppSessionTokenAction. Any
        // value other than 0, 1 or 2 does nothing.
        when (isLogin) {
            //只需要告诉H5当前登录数据即可
            0 -> {
                appSessionTokenNotifyLoginData(this, callBackFunction)
            }
            //需要登录的情况
            1, 2 -> {
                //如果处于已登录状态则回调
                if (XHLUserUtil.isLogin()) {
                    //如果需要是手机登录，且当前不是手机登录
                    if (!XHLUserUtil.isPhoneLogin() && appSessionTokenPhoneLoginRequired(isLogin)) {
                        // Logged in, but mode 2 needs a phone login that is missing. This is
                        // handled by the same action as a logged-out user, and isLogin tells the
                        // action which kind of login is needed.
                        mWebRef.runWithRef(AppSessionTokenAction(isLogin, this, callBackFunction))
                    } else {
                        appSessionTokenNotifyLoginData(this, callBackFunction)
                    }
                } else {
                    //未登录状态
                    mWebRef.runWithRef(AppSessionTokenAction(isLogin, this, callBackFunction))
                }
            }
        }
    }

    @JavascriptInterface
    open fun appShowMessage(msg: String, time: Int) {
        // A zero or negative time falls back to 2000. For example, time=0 shows the tip for 2000
        // and time=3500 shows it for 3500.
        val duration = if (time > 0) time.toLong() else 2000L
        PopTip.show(msg).autoDismiss(duration)
    }

    @JavascriptInterface
    open fun appStorage(jsonParam: String): String {
        // Answers synchronously. A get returns the stored value, or "1"/"0" when that value is
        // empty. A set, a delete or an unknown operation returns "1" when a key was given and "0"
        // otherwise.
        val appStorageEntity = jsonParam.toObject(AppStorageEntity::class.java)
        var isSuccess = !appStorageEntity.key.isNullOrEmpty()
        val strValue = when (appStorageEntity.operate) {
            "get" -> {
                // The request's value doubles as the default for get. For example, with no stored
                // entry, value "x" returns "x", while value "" falls through to "1" because the
                // key was non-empty.
                val value = appStorageEntity.value.orEmpty()
                val returnString = XHLSPUtil.spu().getString(appStorageEntity.key.orEmpty(), value)
                if (returnString.isNotEmpty()) returnString else null
            }
            "set" -> {
                XHLSPUtil.spu().put(appStorageEntity.key.orEmpty(), appStorageEntity.value.orEmpty())
                isSuccess = !appStorageEntity.key.isNullOrEmpty()
                null
            }
            "delete" -> {
                // Delete stores an empty string instead of removing the entry, so a later get
                // falls back to its default.
                XHLSPUtil.spu().put(appStorageEntity.key.orEmpty(), "")
                isSuccess = !appStorageEntity.key.isNullOrEmpty()
                null
            }
            else -> {
                null
            }
        }
        return strValue ?: if (isSuccess) "1" else "0"
    }

    internal fun appSessionTokenPhoneLoginRequired(i: Int): Boolean {
        // Mode 2 of appSessionToken is the only mode that requires a phone login.
        return i == 2
    }

    @JavascriptInterface
    open fun appUpload(num: Int, callback: String) {
        // The page asks for num items. The picked result goes to the JS function named by callback
        // through AppUploadAction.
        mWebRef.runWithRef(AppUploadAction(num, callback))
    }

    @JavascriptInterface
    override fun bottomBarConfig(jsonParam: String) {
        runOnUiThread {
            // The config is parsed on the UI thread. If the tag lookup finds no host or no bottom
            // bar, the safe calls drop the config.
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.bottomBar?.onBottomBarConfig(jsonParam.toObject(BottomBarConfigEntity::class.java))
        }
    }

    @JavascriptInterface
    open fun chooseGallery(callbackFn: String, picNum: Int) {
        // Same as appUpload, but the page passes the callback first and the count second.
        this.appUpload(picNum, callbackFn)
    }

    @JavascriptInterface
    open fun choosePoster(videoUrl: String) {
        mWebRef.runWithRef(ChoosePosterAction(videoUrl, this))
    }

    @JavascriptInterface
    open fun chooseVideo(callbackFn: String) {
        // Uses videoUpload's default timeInMillis of 0, which means no duration limit.
        videoUpload(callbackFn)
    }

    @JavascriptInterface
    open fun deviceVersionInformation(callbackFn: String?) {
        val webView = mWebRef.get() ?: return
        // Manufacturer and model are joined with no separator between them.
        val deviceName = DeviceUtils.getManufacturer() + DeviceUtils.getModel()
        val releaseVersion = DeviceUtils.getSDKVersionName()
        val appVersion = AppUtils.getAppVersionName()
        val jsonObject = JSONObject()
        // A JSONException is only logged, so the callback still receives whatever fields were put
        // before it.
        try {
            jsonObject.put("deviceName", deviceName)
            jsonObject.put("systemVersion", releaseVersion)
            jsonObject.put("appVersion", appVersion)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A null callback name still gathers the data but sends nothing.
        callbackFn?.let {
            webView.callJSFunction(callbackFn, jsonObject)
        }
    }

    @JavascriptInterface
    open fun fileUpload(jsonParam: String, callback: String) {
        val fileUploadEntity = GsonUtils.fromJson(jsonParam, FileUploadEntity::class.java)
        // A list of display labels, one per requested kind, in the fixed order image, video,
        // audio, file. A kind is added whenever its field is non-null, whatever its value.
        val fileTypeMap = ArrayList<String>()
        fileUploadEntity.image?.let { fileTypeMap.add("图片") }
        fileUploadEntity.video?.let { fileTypeMap.add("视频") }
        fileUploadEntity.audio?.let { fileTypeMap.add("音频") }
        fileUploadEntity.file?.let { fileTypeMap.add("文件") }
        mWebRef.runWithRef(FileUploadWebAction(fileTypeMap, fileUploadEntity, this, callback))
    }

    @JavascriptInterface
    open fun getLatLong(functionName: String) {
        // Location is started only from the permission-granted callback, and LatLongLocationAction
        // reports the fix to functionName.
        XHLPermissionManager.request(PermissionType.Location) {
            XHLLocationUtil.startLocating(LatLongLocationAction(this, functionName))
        }
    }

    @JavascriptInterface
    open fun getNetworkType(): String {
        // Codes sent to the page: 4 for WiFi or Ethernet, 3 for 4G or 5G, 2 for 3G, 1 for 2G, -1
        // for unknown, and 0 for anything else (no connection). The code is returned as a string,
        // for example "3".
        val notConnected = 0
        val networkType = when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_WIFI, NetworkUtils.NetworkType.NETWORK_ETHERNET -> {
                4
            }
            NetworkUtils.NetworkType.NETWORK_2G -> {
                1
            }
            NetworkUtils.NetworkType.NETWORK_3G -> {
                2
            }
            NetworkUtils.NetworkType.NETWORK_4G, NetworkUtils.NetworkType.NETWORK_5G -> {
                3
            }
            NetworkUtils.NetworkType.NETWORK_UNKNOWN -> {
                -1
            }
            else -> {
                notConnected
            }
        }
        return networkType.toString()
    }

    @JavascriptInterface
    open fun getPhotoImagePathArray(strImageUrl: String, index: Int) {
        // An empty image string is ignored. The index is passed along unchanged.
        if (strImageUrl.isNotEmpty()) {
            mWebRef.runWithRef(PhotoImagePathAction(strImageUrl, index))
        }
    }

    @JavascriptInterface
    open fun getPosition(callbackFn: String) {
        mWebRef.runWithRef(PositionAction(callbackFn))
    }

    internal fun getSessionTokenNotifyLoginData(util: XHLJavascriptInterfaceUtil, getTokenFun: String) {
        util.mWebRef.runWithRef {
            // Unlike appSessionTokenNotifyLoginData, this posts NotifyLoginDataAction through
            // runOnUiThread instead of calling the page directly.
            this.runOnUiThread(NotifyLoginDataAction(this, getTokenFun))
        }
    }

    @JavascriptInterface
    override fun getSessionToken(getTokenFun: String) {
        //如果处于已登录状态则回调
        if (XHLUserUtil.isLogin()) {
            getSessionTokenNotifyLoginData(this, getTokenFun)
        } else {
            mWebRef.runWithRef {
                context.startLogin(loginCallback = SessionTokenAction(this@XHLJavascriptInterfaceUtil, getTokenFun))
            }
        }
    }

    @JavascriptInterface
    open fun getTwoDimensionalCode(callback: String) {
        // Opens the scanner screen by router path with a random request code. Only a result whose
        // code matches RESULT_OK reaches TwoDimensionalCodeCallback.
        Router.with(ActivityUtils.getTopActivity()).host("qr").path("CaptureActivity")
            .requestCodeRandom()
            .forwardForIntentAndResultCodeMatch(TwoDimensionalCodeCallback(callback, this), Activity.RESULT_OK)
    }

    @JavascriptInterface
    override fun getUserInfo(): String {
        // Synchronous counterpart of appSessionToken mode 0: the user JSON is returned instead of
        // being sent to a callback.
        return XHLUserUtil.getUserDataJson()
    }

    @JavascriptInterface
    open fun openLocationService() {
        XHLPermissionManager.request(PermissionType.Location) {
            XHLLocationUtil.startLocating(LocationReceivedAction(this))
        }
    }

    @JavascriptInterface
    open fun openNativePoster(jsonParam: String) {
        // The JSON is parsed on the bridge thread, and only the UI call is posted to the main
        // thread.
        val entity = jsonParam.toObject(OpenNativePosterEntity::class.java)
        // 在主线程中执行
        runOnUiThread {
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.webContent?.onOpenNativePoster(entity)

        }
    }

    @JavascriptInterface
    open fun openSettingWifi() {
        mWebRef.runWithRef(OpenWifiSettingsAction)
    }

    @JavascriptInterface
    open fun OpenSystemWeb(jsonParam: String) {
        // Parsed on the bridge thread, then the browser action runs from the UI thread.
        val linkEntity = jsonParam.toObject(OpenSystemWebEntity::class.java)
        runOnUiThread {
            mWebRef.runWithRef(OpenSystemWebAction(linkEntity))
        }
    }

    @JavascriptInterface
    open fun pushToController(jsonParam: String) {
        // toObjectSafely yields null when parsing fails. That case is logged and ends the call,
        // and so does a missing android target.
        val entity = jsonParam.toObjectSafely(PushToControllerEntity::class.java)
        if (entity == null) LogUtils.e("JS-pushToController参数解析失败，参数源代码：$jsonParam")
        entity ?: return
        if (entity.android.isNullOrEmpty()) {
            LogUtils.e("JS-pushToController跳转参数解析失败，参数源代码：$jsonParam")
            return
        }
        var params = ""
        var paramsMap: HashMap<String, String>? = null
        // params may be a plain string or an object. For an object, only String-to-String entries
        // are kept: {"a":"1","b":2} becomes {a=1}, because Gson reads 2 as a number. Any other
        // type leaves params empty and the map null.
        when (entity.params) {
            is String -> {
                params = entity.params as String
            }
            is Map<*, *> -> {
                paramsMap = hashMapOf()
                val pp = (entity.params as Map<*, *>?)
                pp?.forEach { entry ->
                    val key = entry.key as? String
                    val value = entry.value as? String
                    if (key != null && value != null) {
                        paramsMap[key] = value
                    }
                }
            }
        }
        // XHLPtcDistributor gets the first chance, with the object map or else a one-entry map
        // holding the string under PARAM_STRING_SIMPLE. Only when it returns false does
        // PushToControllerAction run, and it receives the original map wrapped in a Ref, which is
        // null for the string form.
        val isSimpleEvent = XHLPtcDistributor.notifyPushEvent(entity.android.orEmpty(), paramsMap ?: hashMapOf("PARAM_STRING_SIMPLE" to params.orEmpty()))
        if (!isSimpleEvent) mWebRef.runWithRef(PushToControllerAction(entity, Ref.ObjectRef<HashMap<String, String>>().apply { element = paramsMap }, this, entity))
    }

    @JavascriptInterface
    open fun realNameCertify(jsonParam: String) {
        val realNameCertifyEntity = jsonParam.toObject(RealNameCertifyEntity::class.java)
        // Only certifyType "4" with a callback name goes on to face verification. Anything else
        // returns silently.
        if (realNameCertifyEntity.certifyType.isNullOrEmpty() || realNameCertifyEntity.certifyType != "4" || realNameCertifyEntity.callback.isNullOrEmpty()) return
        Router.with(ActivityUtils.getTopActivity()).host("face").path("FaceVerificationActivity")
            .putString("FaceVerificationActivity.username", realNameCertifyEntity.realName.orEmpty())
            .putString("FaceVerificationActivity.idNumber", realNameCertifyEntity.idNumber.orEmpty())
            .requestCodeRandom().forwardForIntent(object : BiCallback.BiCallbackAdapter<Intent>() {
                override fun onSuccess(result: RouterResult, intent: Intent) {
                    super.onSuccess(result, intent)
                    // Only a success result is handled. The returned result string goes, with the
                    // request entity, to the action that reports to the page.
                    val real = intent.string("FaceVerificationActivity.resultData")
                    mWebRef.runWithRef(RealNameCertifyResultAction(realNameCertifyEntity, real))
                }
            })
    }

    @JavascriptInterface
    override fun redirectLogin() {
        mWebRef.runWithRef(RedirectLoginAction)
    }

    @JavascriptInterface
    override fun redirectUrl(json: String) {
        // Two payload shapes. With jsonUrl, the payload is a NewsEntity whose title is Base64.
        // Without it, the payload is a RedirectUrlEntity, and its fields are copied into a new
        // NewsEntity that RedirectUrlAction opens.
        val newsEntity = json.toObject(NewsEntity::class.java)
        if (!TextUtils.isEmpty(newsEntity.jsonUrl)) {
            if (!TextUtils.isEmpty(newsEntity.title)) {
                try {
                    // The title is decoded from Base64 as UTF-8. If decoding throws, the title
                    // stays as received.
                    newsEntity.title = String(Base64.decode(newsEntity.title?.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: Exception) {
                    newsEntity.title = newsEntity.title
                }
            } else {
                newsEntity.title = ""
            }
            // The entity is flagged with hlxNews "1" before the shared news jump.
            newsEntity.hlxNews = "1"
            NewsJumpUtils.jumpToTargePage(newsEntity)
        } else {
            val redirectUrlEntity = GsonUtils.fromJson(json, RedirectUrlEntity::class.java)
            val newsEntityNew = NewsEntity().also {
                it.id = redirectUrlEntity.id.orEmpty()
                it.infoClassifyId = redirectUrlEntity.id
                it.sourceId = redirectUrlEntity.sourceId.orEmpty()
                it.sourceType = redirectUrlEntity.sourceType.orEmpty()
                it.detailViewType = redirectUrlEntity.detailViewType.orEmpty()
                it.type = it.detailViewType
                it.commentType = redirectUrlEntity.commentType.orEmpty()
                it.shareUrl = redirectUrlEntity.shareUrl.orEmpty()
                it.images = redirectUrlEntity.shareImgUrl.orEmpty()
                // title, shareTitle and synopsis arrive Base64-encoded and are decoded. Most other
                // fields are copied with null turned into an empty string.
                it.title = redirectUrlEntity.title.orEmpty().base64Decode()
                it.url = redirectUrlEntity.url
                it.shareTitle = redirectUrlEntity.shareTitle.orEmpty().base64Decode()
                it.synopsis = redirectUrlEntity.synopsis.orEmpty().base64Decode()
            }
            val param = WebViewIntentParam.of(RedirectUrlParamInitializer(redirectUrlEntity))
            mWebRef.runWithRef(RedirectUrlAction(newsEntityNew, param))
        }
    }

    @JavascriptInterface
    open fun selectJlpOrgId(callback: String) {
        mWebRef.runWithRef(SelectJlpOrgIdAction(callback))
    }

    @JavascriptInterface
    open fun selectPic(callback: String) {
        this.appUpload(1, callback)
    }

    /**
     * Keeps only the text before the first comma: "a.jpg,b.jpg" gives "a.jpg". An empty string, or
     * one with no comma, passes through unchanged.
     */
    private fun imageUrlSplit(s: String): String {
        return if (s.isEmpty()) {
            s
        } else {
            if (s.contains(",")) {
                return s.split(",")[0]
            } else s
        }
    }

    @JavascriptInterface
    open fun share(shareOption: String) {
        val shareEntity = shareOption.toObject(ShareEntity::class.java)
        // A null icon falls back to Configs.shareImageUrl. A present icon is cut to its first URL.
        val shareIcon = shareEntity.icon?.let { imageUrlSplit(it) } ?: Configs.shareImageUrl

        val shareDialogEntity = ShareDialogEntity()
        shareDialogEntity.otherParams = ShareDialogEntity.OtherParams(newsId = shareEntity.id.orEmpty(), sourceType = shareEntity.sourceType.orEmpty())
        shareDialogEntity.shareParams = ShareDialogEntity.ShareParams(
            shareUrl = shareEntity.url,
            shareTitle = shareEntity.title,
            shareDescription = shareEntity.content,
            shareImageUrl = shareIcon,
            shareUrlQQ = shareEntity.shareUrlQQ,
            shareUrlQZone = shareEntity.shareUrlQzone,
            shareUrlWX = shareEntity.shareUrlWx,
            shareUrlWXMoments = shareEntity.shareUrlWxMoments,
            shareUrlWeibo = shareEntity.shareUrlWeibo,
            successCallback = shareEntity.success,
            failureCallback = shareEntity.error
        )
        runOnUiThread {
            // checkJSFunctionExist receives the page function name generateImg and the dialog
            // action. It runs on the UI thread because WebView methods must be called there.
            mWebRef.get()?.checkJSFunctionExist("generateImg", ShareDialogAction(shareDialogEntity))
        }
    }

    @JavascriptInterface
    override fun shareConfig(jsonParam: String) {
        runOnUiThread {
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.bottomBar?.onShareConfig(jsonParam.toObject(ShareConfigEntity::class.java))
        }
    }

    @JavascriptInterface
    open fun sendCaptchaVerification(jsonParam: String) {
        runOnUiThread(SendCaptchaVerificationAction(jsonParam))
    }

    @JavascriptInterface
    open fun shareImage(jsonParam: String) {
        val shareImageEntity = jsonParam.toObject(ShareImageEntity::class.java)
        if (shareImageEntity.imageAddress.isNullOrEmpty()) {
            // Missing image data fails at once with an error tip.
            TipDialog.show(R.string.base_share_failed, WaitDialog.TYPE.ERROR)
            return
        }
        // The Base64 image is first saved to cache. The poster dialog opens only when the cache
        // path is non-empty, and here it gets an empty source string and false.
        shareImageEntity.imageAddress.orEmpty().saveBase64ImagePoster(showTip = false) { imageCachePath ->
            if (imageCachePath.isNullOrEmpty()) {
                TipDialog.show(R.string.base_share_failed, WaitDialog.TYPE.ERROR)
                return@saveBase64ImagePoster
            }
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.topBar?.onShowSharePosterDialog("", imageCachePath, false)
        }
    }

    @JavascriptInterface
    open fun sharePlaybill(jsonParam: String) {
        val shareImageEntity = jsonParam.toObject(ShareImageEntity::class.java)
        if (shareImageEntity.imageAddress.isNullOrEmpty()) {
            TipDialog.show(R.string.base_share_failed, WaitDialog.TYPE.ERROR)
            return
        }
        val imageAddress = shareImageEntity.imageAddress.orEmpty()
        imageAddress.saveBase64ImagePoster(showTip = false) { imageCachePath ->
            if (imageCachePath.isNullOrEmpty()) {
                TipDialog.show(R.string.base_share_failed, WaitDialog.TYPE.ERROR)
                return@saveBase64ImagePoster
            }
            // Unlike shareImage, the original imageAddress and true are passed to the poster
            // dialog.
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.topBar?.onShowSharePosterDialog(imageAddress, imageCachePath, true)
        }
    }

    @JavascriptInterface
    open fun shareToPlatform(jsonParams: String) {
        mWebRef.get()?.run {
            // Parsing happens inside run, so nothing at all happens once the WebView is gone. Both
            // result actions get the WebView so they can report to the page.
            val shareData = GsonUtils.fromJson(jsonParams, ShareEntity::class.java)
            ServiceManager.get(ShareService::class.java)?.shareWeb(
                shareData = shareData.toShareWebData(),
                successCallback = ShareToPlatformSuccessAction(this, shareData),
                failureCallback = ShareToPlatformFailureAction(this, shareData)
            )
        }
    }

    @JavascriptInterface
    open fun showNativeView(jsonParam: String) {
        val showNativeViewEntity = jsonParam.toObject(ShowNativeViewEntity::class.java)
        // Only "openCommentPage" and "openGradeDialog" are handled. Other android values are
        // ignored.
        if (showNativeViewEntity.android == "openCommentPage") {
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.bottomBar?.onShowBottomCommentDialog(showNativeViewEntity)
            return
        } else if (showNativeViewEntity.android == "openGradeDialog") {
            ServiceManager.get(GovernanceComponentService::class.java)?.openPoliticsAffairsGradeDialog(showNativeViewEntity.par?.id.orEmpty()) {
                // After grading, the page's callBackRefresh function is called by loading a
                // javascript: URL.
                mWebRef.get()?.loadUrl("javascript:callBackRefresh()")
            }
            return
        }
    }

    @JavascriptInterface
    open fun showNavigation(jsonParam: String?) {
        // The raw, possibly null JSON is passed to NavigationUtil unparsed.
        NavigationUtil.openMapApp(jsonParam)
    }

    @JavascriptInterface
    open fun showPointView(msg: String, point: Int) {
        // The number overload converts the points to a string, so both overloads reach the same
        // prompt.
        XHLUserUtil.showIntegralAcquiredPrompt(msg, point.toString())
    }

    @JavascriptInterface
    open fun showPointView(msg: String, point: String) {
        XHLUserUtil.showIntegralAcquiredPrompt(msg, point)
    }

    @JavascriptInterface
    override fun topBarConfig(json: String) {
        runOnUiThread {
            XHLWebUiManager.getUiHost(onGetUIHostTag?.invoke().or())?.topBar?.onTopBarConfig(json.toObject(TopBarConfigEntity::class.java))
        }
    }

    @JavascriptInterface
    open fun videoUpload(callback: String, timeInMillis: Int = 0) {
        // <=0时为不限制时长
        val maxDurationSecond = if (timeInMillis <= 0) {
            // 不限制时长直接传 Int.MAX_VALUE 对应的秒数
            Int.MAX_VALUE / 1000
        } else {
            // 限制时长传入的是毫秒数 需要转换为秒数
            val value = timeInMillis / 1000
            // A positive value under 1000 ms truncates to 0 s and is rejected with a toast: 999
            // gives 0 and is rejected, while 2500 gives 2 s. A value of 0 or less means unlimited
            // and is sent as Int.MAX_VALUE / 1000 = 2147483 s.
            if (value < 1) {
                ToastUtils.showShort("请输入大于1000的整数")
                return
            } else {
                value
            }
        }
        // The limit in seconds is boxed in an IntRef and passed alongside the raw millisecond
        // value.
        mWebRef.runWithRef(VideoUploadRunnerAction(Ref.IntRef().apply { element = maxDurationSecond }, timeInMillis, callback))
    }

    @JavascriptInterface
    open fun viewImageContent(imgArrJson: String, index: Int) {
        // The TypeToken keeps the List element type, so Gson builds ViewImageContentEntity items
        // instead of maps. Each item becomes a PictureBrowsingEntity, and the viewer opens at
        // index.
        val type = object : TypeToken<List<ViewImageContentEntity>>() {}.type
        val viewImageContentEntities = GsonUtils.fromJson<List<ViewImageContentEntity>>(imgArrJson, type)
        val pictureBrowsingEntities = ArrayList<PictureBrowsingEntity>()
        viewImageContentEntities.forEach {
            pictureBrowsingEntities.add(PictureBrowsingEntity.of(ViewImageContentInitializer(it)))
        }
        mWebRef.runWithRef(PictureBrowsingLauncher(pictureBrowsingEntities, index))
    }

    @JavascriptInterface
    open fun weixinSessionToken(callback: String) {
        mWebRef.runWithRef(WeixinSessionTokenAction(callback))
    }

    @JavascriptInterface
    open fun xhlShareFile(json: String) {
        val webFileEntity = GsonUtils.fromJson(json, WebFileEntity::class.java)
        // ShareFileAction runs only as the granted callback of the Storage permission request.
        XHLPermissionManager.request(PermissionType.Storage, onGranted = ShareFileAction(webFileEntity))
    }

    internal fun setCommentViewCallBackData(
        util: XHLJavascriptInterfaceUtil,
        content: BottomCommentDialogFragment.CommentContent,
        fragment: BottomCommentDialogFragment,
        callback: String,
        imageUrl: String?
    ) {
        // The image URL is sent under both imageUrl and img, and anonymity as "1" or "0". The
        // dialog is dismissed after the page has been called.
        val json = JSONObject()
        json.put("content", content.content)
        json.put("imageUrl", imageUrl)
        json.put("img", imageUrl)
        json.put("place", content.location)
        json.put("lat", content.lat)
        json.put("lng", content.lng)
        json.put("isAnonymous", if (content.anonymous) "1" else "0")
        util.mWebRef.get()?.callJSFunction(callback, json.toString())
        fragment.dismiss()
    }

    @JavascriptInterface
    open fun openAppCommentView(jsonParam: String, callBack: String) {
        val entity = jsonParam.toObject(OpenAppCommentViewEntity::class.java)
        mWebRef.runWithRef(OpenAppCommentWebViewAction(entity, callBack, this))
    }

    @JavascriptInterface
    open fun clearLocalCache() {
        // The action runs first, and then the app's internal cache directory is deleted on the
        // calling bridge thread.
        mWebRef.runWithRef(ClearLocalCacheAction)
        FileUtils.delete(PathUtils.getInternalAppCachePath())
    }

    @JavascriptInterface
    open fun tripartiteHome(userId: String?) {
        // userId may be null and is passed to the route as it is.
        Router.with(topActivity()).hostAndPath("friendcircle/tripartiteHomeActivity")
            .putString("userId", userId)
            .forward()
    }

    @JavascriptInterface
    open fun jumpTargetColumn(jsonUrl: String) {
        // fastjson parses the payload into a map. A null result becomes an empty map before the
        // NewsEntity is built.
        val map = JSON.parseObject(jsonUrl, JumpTargetColumnMapType()) as HashMap<String, String>?
        val newsEntity = NewsEntity.of(JumpTargetNewsEntityAction(map ?: hashMapOf()))
        // A web page on top is finished before the jump.
        if (ActivityUtils.getTopActivity() is XHLWebActivity) {
            ActivityUtils.getTopActivity().finish()
        }
        NewsJumpUtils.jumpToTargePage(newsEntity)
    }

    @JavascriptInterface
    open fun openNativeFullVideoPlayer(callBackName: String, jsonParams: String) {
        mWebRef.runWithRef(OpenFullVideoPlayerAction(callBackName, jsonParams))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    open fun redirectToMagazineText(jsonParam: String) {
        // The call is dropped when ZiJingService is not registered. The raw JSON is handed over
        // unparsed.
        ServiceManager.get(ZiJingService::class.java)?.gotoMagazineDetailList(jsonParam)
    }

}
