/*
 * WebView used for the app's web pages that sets up JavaScript, storage and mixed-content settings
 * and registers two script bridges. Every navigation the page starts is handed to BrowseWebHelper
 * instead of loading in place. Page-finished, title, progress and fullscreen events are passed on
 * to optional listeners. Before each non-script load, the user agent is rebuilt with app version
 * and login state, and the OAuth token is included only for the app's own hosts. Activity results
 * and Facebook share requests are relayed through this view.
 */
package com.obbero.zijingcommentary.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import com.facebook.share.model.ShareLinkContent;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.ui.web.listener.WebChromeClientListener;
import com.obbero.zijingcommentary.ui.web.listener.WebViewClientListener;
import com.obbero.zijingcommentary.ui.web.script.NewScript;
import com.obbero.zijingcommentary.ui.web.script.ZiJingScript;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.shared.OauthTokenHelper;
import com.teltavia.basecomponent.config.Configs;

/**
 * Implements FacebookListener so the script bridge can call back into this view, which then
 * forwards to the listener set from outside.
 */
public class ZiJingWebView extends WebView implements FacebookListener {
    private FacebookListener facebookListener;
    private ZiJingScript ziJingScript;
    private WebViewClientListener clientListener;
    private WebChromeClientListener chromeClientListener;
    private String systemUserAgent;     // 系统的UserAgent，setUserAgent在其后加上App的部分

    public void setFacebookListener(FacebookListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    public void setChromeClientListener(WebChromeClientListener chromeClientListener) {
        this.chromeClientListener = chromeClientListener;
    }

    public void setClientListener(WebViewClientListener clientListener) {
        this.clientListener = clientListener;
    }

    public ZiJingWebView(Context context) {
        super(context);
        initWebSetting();
    }

    public ZiJingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSetting();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {
        getSettings().setDefaultTextEncodingName("utf-8");
        getSettings().setJavaScriptEnabled(true);
        // Remote debugging is switched on only when the application info carries the debuggable
        // flag.
        this.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        getSettings().setLoadWithOverviewMode(true);
        //在这里设置这个属性，能够自适应屏幕，将图片调整到适合webView的大小
        getSettings().setDomStorageEnabled(true);
        getSettings().setBlockNetworkImage(false);
        // Mixed-content modes exist only from API 21, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A null URL gives an empty token, so the first user agent never carries credentials.
        setUserAgent(null);

        // 加载JS
        ziJingScript = new ZiJingScript(getContext(), this, this);
        // The script is kept in a field because onActivityResult forwards to it.
        addJavascriptInterface(ziJingScript, "AppJsObj");
        addJavascriptInterface(new NewScript(), "New_AppJsObj");

        // Intercept 可用于在应用内加载Web页面
        setWebViewClient(new WebViewClient() {
            // Returning true for every URL stops the page from navigating in this view; each link
            // opens through BrowseWebHelper, which needs the context to be an Activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                BrowseWebHelper.from((Activity) getContext())
                        .setUrl(url)
                        .start();
                return true;
            }

            // Calling super keeps the default handling of certificate errors.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != clientListener) {
                    clientListener.onPageFinished(view, url);
                }
            }
        });

        // chromeClient is a field initializer, which runs after super() and before initWebSetting,
        // so it is already set here.
        setWebChromeClient(chromeClient);
    }

    @Override
    public void loadUrl(String url) {
        // url must be non-null. javascript: calls keep the current user agent, so running script
        // does not reset it.
        if (!url.startsWith("javascript:")) {
            setUserAgent(url);
        }
        super.loadUrl(url);
    }

    /**
     * Builds, for example, "<system UA> CQ_XHL(<versionCode>;Android;1521;;<token>;2)
     * hlw_hlx(<same fields>)", with 2 when logged in and 0 otherwise.
     */
    private void setUserAgent(String url) {
        // The token goes only to a page on one of the app's own hosts.
        String token = null != url && isAppHost(url) ? OauthTokenHelper.getInstance().getToken() : "";
        // The system string is captured once, so repeated calls build on the original and never on
        // a string that already has the app parts appended.
        if (null == systemUserAgent) {
            systemUserAgent = getSettings().getUserAgentString();
        }
        StringBuilder builder = new StringBuilder();
        builder.append(systemUserAgent)
                .append(" CQ_XHL(")
                .append(AppUtils.getAppVersionCode())
                .append(";").append("Android")
                .append(";").append("1521")
                .append(";").append("")
                .append(";").append(token)
                .append(";").append(AccountUtils.isLogin() ? "2" : "0")
                .append(")");

        // A second segment repeats the same fields under another tag.
        builder.append(" hlw_hlx(")
                .append(AppUtils.getAppVersionCode())
                .append(";").append("Android")
                .append(";").append("1521")
                .append(";").append("")
                .append(";").append(token)
                .append(";").append(!AccountUtils.isLogin() ? 0 : 2)
                .append(")");
        //设置帐号信息
        getSettings().setUserAgentString(builder.toString());
    }

    /**
     * 地址是否在App自己的域名上（网络配置的基础地址所给的域名）
     */
    private boolean isAppHost(String url) {
        // Relative or opaque URLs have no host, so they never get the token.
        String host = Uri.parse(url).getHost();
        if (null == host) {
            return false;
        }
        // Hosts must match exactly: a subdomain of a base host does not count.
        for (String base : new String[]{NetConfig.getHlxBaseUrl(), NetConfig.getZiJingBaseUrl(), NetConfig.getH5BaseUrl(),
                NetConfig.getBauhiniaH5Url(), Configs.INSTANCE.getBaseH5Url()}) {
            if (host.equals(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    //配置视频播放信息
    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (null != chromeClientListener) {
                chromeClientListener.onReceivedTitle(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null != chromeClientListener) {
                chromeClientListener.onProgressChanged(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        // Custom-view events reach the listener after super, while title and progress reach it
        // before super.
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (null != chromeClientListener) {
                chromeClientListener.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (null != chromeClientListener) {
                chromeClientListener.onHideCustomView();
            }
        }
    };


    /**
     * The host screen must call this so results of activities started by the script bridge reach
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ziJingScript.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With no listener set, the share request is silently dropped.
     */
    @Override
    public void ShareLinkContent(ShareLinkContent shareLinkContent) {
        if (null != facebookListener) {
            facebookListener.ShareLinkContent(shareLinkContent);
        }
    }

    /**
     * Both sizes come from the scroll ranges, which span the full rendered content and not just
     * the visible area.
     */
    public int getMeasureContentWidth() {
        return computeHorizontalScrollRange();
    }

    public int getMeasureContentHeight() {
        return computeVerticalScrollRange();
    }

}
