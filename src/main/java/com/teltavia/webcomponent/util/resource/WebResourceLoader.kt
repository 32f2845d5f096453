/*
 * Serves WebView requests for URLs that isHtmlResourceFileUrl accepts by downloading them in the
 * app and streaming the bytes back through a pipe. shouldInterceptRequest returns a
 * WebResourceResponse wrapping a PipedInputStream. Its paired PipedOutputStream is filled by a
 * coroutine on the host activity's lifecycleScope, running on Dispatchers.IO. The writer end is
 * closed after writing, on download failure, on cancellation and on activity destruction, so the
 * reader reaches end of stream instead of waiting. The host activity is looked up again for each
 * intercepted request and held only weakly.
 */
package com.teltavia.webcomponent.util.resource

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.teltavia.basecomponent.extension.htmlResourceFileExtension
import com.teltavia.basecomponent.extension.isHtmlResourceFileUrl
import com.teltavia.basecomponent.extension.topActivitySecured
import com.teltavia.basecomponent.http.XHLFileDownloadNet
import com.teltavia.webcomponent.request.WebRequest

import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.lang.ref.WeakReference

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WebResourceLoader {

    /**
     * Web容器所处Activity
     */
    private var mActivityRef: WeakReference<FragmentActivity?>? = null

    /**
     * 获取Web容器所处Activity
     */
    private fun getWebHostActivity() {
        // The reference is replaced on every call. If the top activity is not a FragmentActivity
        // it holds null, and the request is then not intercepted.
        mActivityRef = WeakReference(topActivitySecured() as? FragmentActivity)
    }

    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        LogUtils.i("shouldInterceptRequest: ${request?.url}")

        val url = request?.url?.toString() ?: ""
        if (url.isHtmlResourceFileUrl()) {
            getWebHostActivity()
            LogUtils.i("客户端js/css资源获取代理已启用")
            val ouputStream = PipedOutputStream()
            // Connecting the two ends here lets the response be returned at once while the bytes
            // are still being written.
            val inputStream = PipedInputStream(ouputStream)
            // Without a FragmentActivity, the request is left to WebView itself.
            mActivityRef?.get()?.let { activity ->
                activity.runOnUiThread {
                    // The observer is added on the UI thread because lifecycle observers must be
                    // registered there. On destroy it closes the writer end, so a reader blocked
                    // on the pipe is released, and then it removes itself.
                    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            try {
                                ouputStream.close()
                            } catch (e: Exception) {
                                LogUtils.w("Web资源获取输出流关闭失败，有可能已经关闭")
                            }
                            activity.lifecycle.removeObserver(this)
                        }
                    })
                }

                // Any uncaught failure in this coroutine goes to this handler, which only logs the
                // URL.
                activity.lifecycleScope.launch(
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            LogUtils.i("Web资源加载失败，url: $url")
                        }
                    }
                ) {
                    withContext(Dispatchers.IO) {
                        // If the scope is already cancelled, the pipe is closed without
                        // downloading, so the reader sees end of stream.
                        if (!isActive) return@withContext ouputStream.close()

                        try {
                            // The whole body is read into memory first. The write below blocks
                            // whenever the pipe's buffer is full, until WebView reads from the
                            // input side.
                            val data = XHLFileDownloadNet.create(WebRequest::class.java)
                                .downloadFile(url)
                                .bytes()
                            ouputStream.write(data, 0, data.size)
                            ouputStream.flush()
                            ouputStream.close()
                        } catch (e: Exception) {
                            LogUtils.e("Web资源加载失败，url: $url")
                            // Closing on failure ends the response early instead of leaving
                            // WebView waiting for data.
                            ouputStream.close()
                        }
                    }
                }
            } ?: return null

            // The MIME type is "text/" plus the extension, with js mapped to javascript: a css
            // extension gives text/css and js gives text/javascript. The encoding is always UTF-8.
            return WebResourceResponse(
                "text/" + url.htmlResourceFileExtension().let { ext ->
                    if (ext == "js") { // javascript 特殊处理
                        "javascript"
                    } else {
                        ext
                    }
                },
                "UTF-8",
                inputStream
            )
        }

        // Any other URL is left to WebView's normal loading.
        return null
    }
}
