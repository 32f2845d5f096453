/*
 * Declares the methods a page's JavaScript can call into native code, each marked
 * @JavascriptInterface. Parameters arrive as strings holding JSON or callback function names, plus
 * integer flags; getUserInfo returns a string to the page. onGetUIHostTag lets an implementation
 * ask the host for its tag on demand.
 */
package com.teltavia.webcomponent.core.js

import android.webkit.JavascriptInterface

abstract class XHLBaseJavascriptInterfaceUtil {

    /**
     * 获取当前所处WebView的UI宿主的唯一hashCode
     */
    var onGetUIHostTag: (() -> Int)? = null

    @JavascriptInterface
    abstract fun shareConfig(jsonParam: String)

    @JavascriptInterface
    abstract fun getSessionToken(getTokenFun: String)

    @JavascriptInterface
    abstract fun appSessionToken(callBackFunction: String, isLogin: Int)

    @JavascriptInterface
    abstract fun appForceToken(callBackFunction: String, loginType: Int)

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    abstract fun getUserInfo(): String

    @JavascriptInterface
    abstract fun redirectUrl(json: String)

    @JavascriptInterface
    abstract fun redirectLogin()

    /**
     * 顶部栏配置
     *
     * @param json 用json格式传递参数
     */
    @JavascriptInterface
    abstract fun topBarConfig(json: String)

    @JavascriptInterface
    abstract fun bottomBarConfig(jsonParam: String)
}
