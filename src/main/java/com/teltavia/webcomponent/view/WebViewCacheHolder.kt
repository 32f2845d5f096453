/*
 * Keeps a small pool of web views built ahead of time, so a screen can take one instead of
 * constructing it on demand. init stores the application and schedules prepareWebView, which
 * queues a main-thread idle task that adds at most one view per call, up to four.
 * acquireWebViewInternal pops a pooled view and rebinds it to the caller's context, or builds a
 * fresh one when the pool is empty.
 */
package com.teltavia.webcomponent.view

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Build
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.teltavia.webcomponent.core.XHLWebView
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object WebViewCacheHolder {

    /**
     * The limit is checked when the task is scheduled and again inside it, because several pending
     * idle tasks may run before any of them pushes.
     */
    private const val CACHED_WEB_VIEW_MAX_NUM = 4

    private val webViewCacheStack = Stack<XHLWebView>()

    /**
     * Stays null until init runs, so earlier prepareWebView calls schedule nothing.
     */
    private var application: Application? = null

    fun clear() {
        webViewCacheStack.forEach { it.destroy() }
        webViewCacheStack.clear()
    }

    fun init(application: Application) {
        this.application = application
        GlobalScope.launch(Dispatchers.IO) {
            prepareWebView()
        }
    }

    fun prepareWebView() {
        if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Pre-create a web view once the main thread is idle; runs only once per call
                application?.mainLooper?.queue?.addIdleHandler {
                    if (webViewCacheStack.size < CACHED_WEB_VIEW_MAX_NUM) {
                        webViewCacheStack.push(
                            createWebView(
                                MutableContextWrapper(application)
                            )
                        )
                    }
                    false
                }
            }
        }
    }

    fun acquireWebViewInternal(context: Context): XHLWebView {
        return if (webViewCacheStack.isEmpty()) {
            // A view built here wraps the caller's context directly and is not added to the pool.
            createWebView(context)
        } else {
            webViewCacheStack.pop().let {
                // This cast holds because pooled views are only ever created with a
                // MutableContextWrapper.
                val mContext = it.context as MutableContextWrapper
                if (context is LifecycleOwner) {
                    context.lifecycle.addObserver(it)
                }
                // Rebind the cached view from the application context to the caller's context
                mContext.baseContext = context
                it
            }
        }
    }

    private fun createWebView(context: Context): XHLWebView {
        return XHLWebView(context).apply {
            id = View.generateViewId()
        }
    }
}
