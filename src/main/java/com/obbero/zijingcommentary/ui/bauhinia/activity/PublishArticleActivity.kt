/*
 * Hosts a WebView page for writing or editing an article. launch passes an article id as an extra,
 * and it can also close the calling screen. initData loads the page's edit URL when that id is
 * non-empty, and the plain page otherwise. The page can call BauhiniaJavaScript under the name
 * "huaLongCore". Back always returns RESULT_OK.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView

import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.bauhinia.script.BauhiniaJavaScript
import com.teltavia.basecomponent.extension.finishActivity

class PublishArticleActivity : BaseAppActivity() {

    companion object {
        fun launch(context: Context, articleId: String = "", isFinish: Boolean = false) {
            val intent = Intent(context, PublishArticleActivity::class.java)
            intent.putExtra("id", articleId)
            context.startActivity(intent)
            // When isFinish is true, the caller is closed after the new screen has been started.
            if (isFinish) context.finishActivity()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bauhinia_publish_article

    private val webView by lazy {
        findViewById<WebView>(R.id.xhlWebView)
    }


    override fun init() {
        // JavaScript is turned on for the page and the bridge. Mixed content is never allowed, so
        // HTTP resources are blocked on an HTTPS page.
        webView.settings.run {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }


    }

    override fun initWidget() {
        webView.addJavascriptInterface(BauhiniaJavaScript(this, webView), "huaLongCore")
    }

    override fun initData() {

        // A missing extra and an empty extra both load the plain page. A real id is added as the
        // edit query value.
        intent.getStringExtra("id")?.let {
            if (!TextUtils.isEmpty(it)) {
                val url = "https://articles.example/zjh?edit=$it"
                webView.loadUrl(url)
            } else {
                webView.loadUrl("https://articles.example/zjh")
            }
        } ?: kotlin.run {
            webView.loadUrl("https://articles.example/zjh")
        }

    }

    /**
     * Back finishes the screen at once with RESULT_OK and does not step back through the WebView's
     * history.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

}
