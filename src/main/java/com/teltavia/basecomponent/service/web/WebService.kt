package com.teltavia.basecomponent.service.web

import android.content.Context

import com.teltavia.basecomponent.entity.component.WebViewIntentParam
import com.teltavia.basecomponent.entity.http.NewsEntity

/**
 *desc : web组件相关
 */
interface WebService {

    /**
     * 设置Webview字体大小
     */
    fun setWebFontSize()

    /**
     * webView加载url
     */
    fun loadUrl(url: String)

    /**
     * webViewHolder 初始化
     */
    fun doWebviewHolderInit()

    /**
     * 通过webService调用js
     *
     * @param functionName  String 注入js方法名
     * @param params        Array<out Any> 可变长度的参数
     */
    fun callJSFunction(functionName: String, vararg params: Any)

    /**
     * 组件销毁
     */
    fun onComponentDestroy()

    /**
     * 打开网页
     *
     * @param context Context
     * @param url String
     * @param title String defluat ""
     * @param backToMain Boolean defluat false
     */
    fun startWebActivity(
        context: Context, url: String, title: String = "", backToMain: Boolean = false
    )

    /**
     * 打开网页
     *
     *
     * 请使用WebViewIntentParam类来传参
     * @param context Context
     * @param newsEntity NewsEntity
     * @param webViewIntentParam WebViewIntentParam限定了内部WebActivity可控的参数
     */
    fun startWebActivity(context: Context,newsEntity: NewsEntity,webViewIntentParam: WebViewIntentParam)

    /**
     * 推送专用
     * 打开网页
     *
     * 请使用WebViewIntentParam类来传参
     * @param context Context
     * @param newsEntity NewsEntity
     * @param webViewIntentParam WebViewIntentParam限定了内部WebActivity可控的参数
     */
    fun startWebActivityByPush(context: Context,newsEntity: NewsEntity,webViewIntentParam: WebViewIntentParam)

    /**
     * 缓存大小
     */
    fun getWebCacheSize():Long

}
