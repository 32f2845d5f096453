/*
 * Tracks WebViews in a SparseArray keyed by hashCode, holding each through a WeakReference so
 * registration does not keep it alive. A top tag, set by add and popup and cleared by remove,
 * picks what getWebView returns.
 */
package com.teltavia.webcomponent.core

import android.util.SparseArray
import android.webkit.WebView
import com.teltavia.basecomponent.extension.last
import java.lang.ref.WeakReference

/**
 * web页面管理类
 *
 */
object XHLWebViewManager {

    /**
     * key hashcode value: webView
     */
    private val mWebViewMap = SparseArray<WeakReference<WebView>>()

    /**
     * 获取的再顶层的webView
     */
    private var mTopWebViewTag = -1


    fun addWebView(webView: WebView): Int {
        val tag: Int = webView.hashCode()
        mWebViewMap.put(tag, WeakReference(webView))
        mTopWebViewTag = tag
        return tag
    }

    fun removeWebView(tag: Int) {
        mWebViewMap.remove(tag)

        if(tag == mTopWebViewTag) {
            mTopWebViewTag = -1
        }
    }

    /**
     * The tag is not checked against the map, so an unregistered tag makes getWebView return null
     * until another view is added.
     */
    fun popupWebView(tag: Int) {
        if(tag != mTopWebViewTag) {
            mTopWebViewTag = tag
        }
    }

    fun getWebView(): WebView? {
        // A negative tag counts as "no top", like -1, so a view whose hashCode is negative is
        // reached only through the last() fallback.
        var result = if(mTopWebViewTag >= 0) {
            mWebViewMap[mTopWebViewTag]
        }else {
            if(mWebViewMap.size() == 0) {
                return null
            }
            mWebViewMap.last()
        }?: return null

        return result.get()
    }

    /**
     * 对所有缓存的WebView执行操作
     */
    fun callOnAllWebViews(operation: (WebView) -> Unit) {
        for(i in 0 until mWebViewMap.size()) {
            mWebViewMap.keyAt(i)
            // Entries whose view was already collected yield null and are skipped, but stay in the
            // map.
            val webView = mWebViewMap.valueAt(i).get()
            webView?.let {
                operation(it)
            }
        }
    }
}
