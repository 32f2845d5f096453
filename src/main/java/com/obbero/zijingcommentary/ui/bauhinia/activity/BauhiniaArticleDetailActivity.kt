/*
 * Shows an article in a web view, either a saved article looked up by id or a preview URL handed
 * in by the caller. The URL is worked out once, lazily, from the launching intent. That same value
 * is what initData loads and what the top bar's operation button copies to the clipboard. In
 * initWidget a BauhiniaJavaScript bridge is registered on the web view under the name huaLongCore.
 */
package com.obbero.zijingcommentary.ui.bauhinia.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.obbero.zijingcommentary.R
import com.obbero.zijingcommentary.base.BaseAppActivity
import com.obbero.zijingcommentary.ui.bauhinia.script.BauhiniaJavaScript
import com.teltavia.basecomponent.extension.alternative
import com.teltavia.basecomponent.extension.finishActivity
import com.teltavia.basecomponent.extension.toast
import com.teltavia.basecomponent.view.universal.XHLTopBar
import com.teltavia.webcomponent.core.XHLWebView

/**
 * 阅读文章详情页
 */
class BauhiniaArticleDetailActivity : BaseAppActivity() {
    override fun getLayoutId(): Int = R.layout.activity_bauhinia_article_detail
    private val webView by lazy { findViewById<XHLWebView>(R.id.xhlWebView) }
    /**
     * Preview mode is chosen by whether the previewUrl extra is present, not by its value. Without
     * that extra, the id extra is put into the edit query parameter of the article address.
     */
    private val httpUrl by lazy {
        if (intent.hasExtra("previewUrl")) {///预览
            intent.getStringExtra("previewUrl").alternative("")
        } else {
            "https://articles.example/zjh-ckdetail?edit=${intent.getStringExtra("id")}"
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The copied text is the resolved address, so a preview copies the preview URL rather than
        // the article link.
        findViewById<XHLTopBar>(R.id.topBar)?.operationClickCallback = {
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("text", httpUrl))
            toast("复制成功，赶紧去发给您的小伙伴吧")
        }
        webView.addJavascriptInterface(BauhiniaJavaScript(this, webView), "huaLongCore")
    }

    override fun initData() {
        webView.loadUrl(httpUrl)
    }

    companion object {
        fun launch(context: Context, articleId: String = "", isFinish: Boolean = false) {
            val intent = Intent(context, BauhiniaArticleDetailActivity::class.java)
            intent.putExtra("id", articleId)
            context.startActivity(intent)
            // The calling context is closed only after the new screen has been started, which lets
            // a caller replace itself with the article page.
            if (isFinish) context.finishActivity()
        }

        fun preview(context: Context, previewUrl: String) {///预览使用的方法
            val intent = Intent(context, BauhiniaArticleDetailActivity::class.java)
            intent.putExtra("previewUrl", previewUrl)
            context.startActivity(intent)
        }
    }
}
