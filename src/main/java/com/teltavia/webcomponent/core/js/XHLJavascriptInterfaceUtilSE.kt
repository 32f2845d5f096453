/*
 * Lets page JavaScript call into the native app in the standard edition. getUserInfo returns the
 * stored user JSON. redirectUrl turns a JSON request into a NewsEntity and a WebViewIntentParam,
 * then opens a web activity for a result. standardEditionEnabled answers a JS callback with true.
 * The login, token, share and bar-configuration overrides have empty bodies, so those calls have
 * no effect here.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.GsonUtils
import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity
import com.teltavia.basecomponent.extension.base64Decode
import com.teltavia.basecomponent.extension.orEmpty
import com.teltavia.basecomponent.extension.runWithRef
import com.teltavia.basecomponent.util.XHLUserUtil
import com.teltavia.webcomponent.entity.RedirectUrlEntity
import com.teltavia.webcomponent.extension.callJSFunction
import com.teltavia.webcomponent.extension.startWebActivityForResult
import com.teltavia.webcomponent.extension.webActivityOnActivityResult
import java.lang.ref.WeakReference

/**
 * 标准版本专用的JS接口
 */
class XHLJavascriptInterfaceUtilSE(webView: WebView) : XHLBaseJavascriptInterfaceUtil() {
    /**
     * Weak so this bridge does not keep the view alive; each use checks get() for null first and
     * does nothing if the view is gone.
     */
    private val mWebRef: WeakReference<WebView> = WeakReference(webView)

    /**
     * APP获取用户登录信息
     * */
    @JavascriptInterface
    override fun getUserInfo(): String {
        return XHLUserUtil.getUserDataJson()
    }

    /**
     * 原生进行页面跳转，关键看参数的设置
     *
     * @param json 跳转参数的JSON
     */
    @JavascriptInterface
    override fun redirectUrl(json: String) {
        // Fields missing from the JSON stay null, so the string fields below go through orEmpty;
        // url alone is copied unchanged.
        val entity = GsonUtils.fromJson(json, RedirectUrlEntity::class.java)
        val info = NewsEntity().apply {
            id = entity.id.orEmpty()
            informationId = entity.sourceId.orEmpty()
            sourceType = entity.sourceType.orEmpty()
            detailViewType = entity.detailViewType.orEmpty()
            type = detailViewType
            commentType = entity.commentType.orEmpty()
            shareUrl = entity.shareUrl.orEmpty()
            images = entity.shareImgUrl.orEmpty()
            // title, shareTitle and synopsis arrive Base64-encoded and are decoded here; the other
            // strings are used as received.
            title = entity.title.orEmpty().base64Decode()
            url = entity.url
            shareTitle = entity.shareTitle.orEmpty().base64Decode()
            synopsis = entity.synopsis.orEmpty().base64Decode()
        }
        val webParams = WebViewIntentParam.of {
            // Only the exact string "0" hides an element. For example, isShowTop "0" gives
            // hideTopBar true, while "1" or a missing value gives false.
            hideTopBar = entity.isShowTop == "0"
            hideBottomBar = entity.isShowBottom == "0"
            hideTopShareButton = entity.isShowMore == "0"
        }
        mWebRef.get()?.let { webView ->
            webView.startWebActivityForResult(info, webParams) {
                // The activity result is passed back to the same WebView that started the request.
                webView.webActivityOnActivityResult(it)
            }
        }
    }

    /**
     * 标准版客户端判断JS是否支持标准版，回调传入true
     */
    @JavascriptInterface
    fun standardEditionEnabled(callback: String) {
        // Invokes the named JS function with true so the page can detect the standard edition.
        mWebRef.get()?.let { webView ->
            webView.callJSFunction(callback, true)
        }
    }

    //region 标准版不处理的接口

    @JavascriptInterface
    override fun appSessionToken(callBackFunction: String, isLogin: Int) {
    }

    @JavascriptInterface
    override fun appForceToken(callBackFunction: String, loginType: Int) {
    }

    /**
     * 这个方法对标准版无效
     * */
    @JavascriptInterface
    override fun getSessionToken(getTokenFun: String) {
    }

    @JavascriptInterface
    override fun redirectLogin() {
    }

    @JavascriptInterface
    override fun shareConfig(jsonParam: String) {
    }

    @JavascriptInterface
    override fun topBarConfig(json: String) {
    }

    @JavascriptInterface
    override fun bottomBarConfig(jsonParam: String) {
    }
    //endregion

}
