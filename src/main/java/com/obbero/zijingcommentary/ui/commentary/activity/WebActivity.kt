/*
 * Shows either a web page or an HTML string in a WebView, on a screen with a title bar. launch
 * packs a title and a url into intent extras. getBundleExtras reads them back, sets the title and
 * stores url, which loadContent needs to be filled before it runs. While a page loads, a progress
 * bar follows the load percentage and is hidden at 100. Back presses walk the WebView's history
 * first, and the WebView is paused, resumed and destroyed along with the activity.
 */
package com.obbero.zijingcommentary.ui.commentary.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseActivity
import android.widget.ProgressBar
import com.obbero.zijingcommentary.mvp.BasePresenter
import com.obbero.zijingcommentary.mvp.IModel

class WebActivity : BaseActivity<BasePresenter<*, *>, IModel>() {
    /**
     * Looked up again on every access rather than cached, so it only works after the layout from
     * getLayoutResId has been set.
     */
    private val webview: WebView get() = findViewById(R.id.webview)
    private val progress: ProgressBar get() = findViewById(R.id.progress)


    companion object {

        // Starts the screen from any context; TITLE and URL are the extra keys that
        // getBundleExtras reads back, and url may hold a web address or raw HTML text.
        fun launch(mContext: Context, title: String, url: String) {
            val intent = Intent(mContext, WebActivity::class.java)
            intent.putExtra(TITLE, title)
            intent.putExtra(URL, url)
            mContext.startActivity(intent)
        }

        const val TITLE = "title"
        const val URL = "url"
    }

    /**
     * Holds either an address or HTML markup; it stays empty when the extra is missing, and then
     * nothing is loaded.
     */
    private var url: String = ""


    override fun initView(bundle: Bundle?) {
        setupWebView()
    }

    override fun initData(bundle: Bundle?) {
        loadContent()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_webview
    }

    /**
     * A null bundle leaves both the title and url untouched.
     */
    override fun getBundleExtras(bundle: Bundle?) {
        bundle ?: return
        titleBar.setTitleText(bundle.getString(TITLE))
        url = bundle.getString(URL) ?: ""
    }

    override fun initListener() {
    }

    private fun loadContent() {
        if (url.isNotEmpty()) {
            if (isHttpUrl(url)) {
                webview.loadUrl(url)
            } else {
                // not a link: the extra holds the HTML content itself
                webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
            }
        }
    }

    /**
     * True only when the text is longer than four characters and its first four are "http", which
     * covers both http and https addresses; the bare string "http" gives false.
     */
    private fun isHttpUrl(s: String): Boolean {
        if (s.length > 4) {
            val prefix = s.substring(0, 4)
            if (prefix.isNotEmpty() && ("http" == prefix || "https" == prefix)) {
                return true
            }
        }
        return false
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        //获取WebSettings
        val webSettings: WebSettings = webview.settings
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        //调整图片至适合webview的大小
        webSettings.useWideViewPort = true
        // 缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true
        //允许访问文件
        webSettings.allowFileAccess = true
        //不显示webview缩放按钮
        webSettings.displayZoomControls = false
        // DOM storage lets pages keep data through the web storage APIs.
        webSettings.domStorageEnabled = true
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        //支持自动适配
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        webview.webViewClient = WebViewClient()
        // Drives the progress bar from the load progress; once progress reaches 100 the bar is set
        // to GONE, and nothing in this screen shows it again for later pages.
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (progress != null) {
                    progress.setProgress(newProgress)
                    if (newProgress == 100) {
                        progress.visibility = View.GONE
                    }
                }
            }
        }

        // 设置WebView对象的WebViewClient属性的方法， 由自己的app打开，不启动浏览器
        webview.webViewClient = object : WebViewClient() {
            // Links with http or https stay in this WebView, since returning false lets it load
            // them. Any other scheme, such as tel: or mailto:, is handed to the system as a view
            // intent and is not loaded here.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val requestUrl = request.url.toString()
                if (!requestUrl.startsWith("http:") && !requestUrl.startsWith("https:")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl))
                    try {
                        startActivity(intent)
                    } catch (e: android.content.ActivityNotFoundException) {
                        // no installed app handles this scheme; the tap is ignored
                    }
                    // Returning true tells the WebView the request has been handled, even when no
                    // app was found for it.
                    return true
                }
                return false
            }
        }
    }

    /**
     * Back steps through the pages opened inside the WebView before it leaves the screen.
     */
    override fun onBackPressedSupport() {
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressedSupport()
        }
    }

    /**
     * Pausing the WebView together with the activity stops its work while the screen is hidden;
     * onResume resumes the WebView before the activity.
     */
    override fun onPause() {
        super.onPause()
        webview.onPause()
    }

    override fun onResume() {
        webview.onResume()
        super.onResume()
    }

    public override fun onDestroy() {
        super.onDestroy()
        webview.destroy()
    }
}
