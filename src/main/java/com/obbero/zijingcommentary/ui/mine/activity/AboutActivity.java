/*
 * Shows either a web page or an image, chosen by the integer "type" extra that startAboutActivity
 * passes. For type 1 it sets the title to the user agreement and asks the presenter for it;
 * queryProtocolSuccess then loads the returned value as a URL in the WebView and configures it.
 * Any other type, including the -1 fallback when the extra is missing, hides the WebView and shows
 * the image view. onDestroy tears the WebView down before the base class is destroyed.
 */
package com.obbero.zijingcommentary.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.BaseActivity;
import com.obbero.zijingcommentary.model.login.ProtocolBean;
import com.obbero.zijingcommentary.ui.mine.contract.AboutContract;
import com.obbero.zijingcommentary.ui.mine.model.AboutModel;
import com.obbero.zijingcommentary.ui.mine.presenter.AboutPresenter;

/**
 * <pre>
 *     desc   : 关于
 *     type   : 1 用户协议  其他-图片
 * </pre>
 */
public class AboutActivity extends BaseActivity<AboutPresenter, AboutModel> implements AboutContract.AboutView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    /**
     * Set only in queryProtocolSuccess, so it stays null on the image path.
     */
    private WebSettings webSettings;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // -1 is used when no extra was passed, and it falls into the image branch.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            titleBar.setTitle(R.string.user_agreement);
            // The type is sent as a string, so 1 reaches the presenter as "1".
            presenter.queryProtocol(String.valueOf(type));
        } else {
            ivPhoto.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void queryProtocolSuccess(ProtocolBean protocolBean) {
        // The protocol bean's value is treated as the address of the page to show.
        webview.loadUrl(protocolBean.getValue());
        webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(false);//  不保存表单数据
        webSettings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached content while it is still valid and goes to the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Together with setUseWideViewPort, this scales the page to fit the width of the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // ChromeClient swallows JavaScript alerts, and WebClient keeps link navigation inside this
        // WebView.
        webview.setWebChromeClient(new ChromeClient());
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setWebViewClient(new WebClient());

    }

    class WebClient extends WebViewClient {

        /**
         * 页面加载完成时调用
         */
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * 所有链接都在当前 WebView 中打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the load was handled here, so it does not also
            // start its own navigation.
            view.loadUrl(url);
            return true;
        }

        /**
         * 加载出错时调用，不做处理
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {

        }
    }

    class ChromeClient extends WebChromeClient {

        /**
         * 拦截网页的 alert 弹窗，不做展示
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            return true;
        }
    }

    @Override
    public void onDestroy() {
        // The null check lets this run even if the field has already been cleared.
        if (webview != null) {
            webview.clearHistory();
            webview.clearSslPreferences();
            webview.clearFormData();
            webview.clearCache(true);
            webview.clearView();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.destroy();
            webview = null;
        }
        // The base class is destroyed only after the WebView has been released.
        super.onDestroy();
    }

    /**
     * Entry point for other screens: pass 1 for the user agreement and any other value for the
     * image.
     */
    public static void startAboutActivity(Context context, int type) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
