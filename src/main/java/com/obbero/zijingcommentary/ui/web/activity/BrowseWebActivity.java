/*
 * Shows a web page in a WebView with a top bar, an optional comment bar and sharing through
 * WeChat, Weibo and Facebook. The launching intent supplies the address, its mode and whether
 * sharing is allowed. init reads these, and initWidget then builds the views and calls updateUi,
 * so init has to run first. In SERVER mode, or for an address ending in ".json", updateUi fetches
 * a WebInfo page description first. That description sets the title, share icon, comment bar and
 * the URL actually loaded. Other addresses load directly, and onReceivedTitle builds a minimal
 * WebInfo for sharing. Activity results are passed on to the SDKs and child views, and fullscreen
 * video is shown and removed through the chrome client callbacks.
 */
package com.obbero.zijingcommentary.ui.web.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.config.NetConfig;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.HuaLongXinApiSubscribe;
import com.obbero.zijingcommentary.http.util.OkHttpUtils;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.listener.WebChromeClientListener;
import com.obbero.zijingcommentary.ui.web.listener.WebInfoCallback;
import com.obbero.zijingcommentary.ui.web.script.BauhiniaJavaScript;
import com.teltavia.circlecomponent.utils.AndroidBug5497Workaround;
import com.obbero.zijingcommentary.widget.CommentView;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.obbero.zijingcommentary.widget.ZiJingWebView;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Implements the three listener interfaces so the web view, the comment view and WechatHelper can
 * call back into this screen.
 */
public class BrowseWebActivity extends BaseActivity implements WebChromeClientListener, IWXAPIEventHandler, FacebookListener {

    /**
     * In SERVER mode this is a path appended to NetConfig's base URL; in the other modes it is a
     * full address.
     */
    private String webUrl;              // 网页的URL
    /**
     * Stays NORMAL when the intent carries no type. Only SERVER changes the loading path in
     * updateUi.
     */
    private UrlType urlType = UrlType.NORMAL;          // 地址的模式
    /**
     * Null until a description fetch completes or the first page title arrives. The share dialog
     * receives whatever value it holds at tap time.
     */
    private WebInfo webInfo;

    private TopBarView topBarView;
    private ZiJingWebView webView;
    private ProgressBar progressBar;
    private BauhiniaJavaScript javaScript;

    private FrameLayout flFullVideo;
    private RelativeLayout contentLayout;
    /**
     * Kept from onShowCustomView so quitFullScreen can tell the WebView that the fullscreen view
     * was dismissed.
     */
    private WebChromeClient.CustomViewCallback viewCallback;

    private CommentView commentView;    // 评论

    private IWXAPI api;
    private BroadcastReceiver receiver;

    private IWBAPI mWBapi;

    /**
     * Receives results in onActivityResult and passes them to the Facebook share dialog registered
     * in init.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Only logs the outcome of a Facebook share; nothing on screen changes.
     */
    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("HelloFacebook", "Success!");
        }

        @Override
        public void onCancel() {
            Log.d("Facebook", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }
    };

    /**
     * Read from the intent with a default of true. Every place that shows the share icon checks
     * this flag.
     */
    private boolean isAllowShare;

    @Override
    protected int getContentLayoutId() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);      // 开启硬件加速
        return R.layout.activity_web_browse;
    }

    @Override
    protected void init() {
        // Sharing stays allowed unless the caller passes false explicitly.
        isAllowShare = getIntent().getBooleanExtra("intent_key_allow_share", true);
        // Without this extra the NORMAL default from the field is kept.
        if (getIntent().hasExtra("intent_key_url_type"))
            urlType = (UrlType) getIntent().getSerializableExtra("intent_key_url_type");
        if (getIntent().hasExtra("intent_key_url"))
            webUrl = getIntent().getStringExtra("intent_key_url");
        else
            onBackPressed();
        regToWx();
        // The Facebook dialog delivers its result through this manager, so
        // callbackManager.onActivityResult below must keep being called.
        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);

        // May be null; onActivityResult checks for that before using it.
        mWBapi = ZiJingApplication.getWBApi();
    }

    /**
     * Creates the WeChat API and registers a receiver that re-registers the app id whenever WeChat
     * broadcasts a refresh. It hands the API and this handler to WechatHelper so WeChat responses
     * reach onResp. The receiver is unregistered in onDestroy.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将应用的appId注册到微信
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        WechatHelper.getInstance().setApi(api);
        WechatHelper.getInstance().setHandler(this);
    }

    @Override
    protected void initWidget() {
        AndroidBug5497Workaround.Companion.assistActivity(this);     // 修复键盘被遮挡问题
        topBarView = (TopBarView) findViewById(R.id.browse_web_top_bar);
        // The icon is hidden again at once by updateUi, called at the end of this method. It
        // reappears only after onReceivedTitle runs or a WebInfo arrives.
        topBarView.getIvMore().setVisibility(isAllowShare ? View.VISIBLE : View.GONE);
        webView = (ZiJingWebView) findViewById(R.id.browse_web_view);
        commentView = (CommentView) findViewById(R.id.browse_web_comment_view);
        progressBar = (ProgressBar) findViewById(R.id.browse_progress_bar);
        flFullVideo = (FrameLayout) findViewById(R.id.browse_web_full_video_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.browse_web_content_layout);
        javaScript = new BauhiniaJavaScript(this, webView);
        // Page scripts reach BauhiniaJavaScript under the global name "huaLongCore".
        webView.addJavascriptInterface(javaScript, "huaLongCore");
        commentView.setFacebookListener(this);
        // This is the app's own share dialog, not the Facebook ShareDialog field. It receives the
        // current webInfo and routes Facebook shares back through ShareLinkContent.
        topBarView.getIvMore().setOnClickListener(v -> new com.obbero.zijingcommentary.widget.share.ShareDialog(this, webInfo).setFacebookListener(this).show());
        webView.setChromeClientListener(this);
        webView.setFacebookListener(this);
        // Runs last because it touches the top bar, comment view and web view found above.
        updateUi();
    }

    /**
     * 更新页面
     */
    private void updateUi()
    {
        // Title and share icon are reset until the page description or page title is known.
        topBarView.getTvTitle().setText("");
        topBarView.getIvMore().setVisibility(View.GONE);
        // The SERVER path is relative, so it is joined to the base URL before the description is
        // fetched.
        if (urlType == UrlType.SERVER) {
            OkHttpUtils.getInstance().get(NetConfig.getHlxBaseUrl() + webUrl, new HashMap<>(), new WebInfoCallback(webInfo -> {
                this.webInfo = webInfo;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
                // When comments are allowed, a dp_80 bottom margin keeps the comment bar from
                // covering the page. The margin only takes effect when the params are applied
                // before loading.
                if (webInfo.isAllowComment()) {
                    layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_80));
                    commentView.setVisibility(View.VISIBLE);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    commentView.setVisibility(View.GONE);
                }
                // The icon needs both the caller's permission and the description's isCanShare
                // flag.
                topBarView.getIvMore().setVisibility(isAllowShare && webInfo.isCanShare() ? View.VISIBLE : View.GONE);
                topBarView.getTvTitle().setText(webInfo.getTitle());
                commentView.setWebInfo(webInfo);
                webView.setLayoutParams(layoutParams);
                // Loads the URL named inside the description, not webUrl itself.
                webView.loadUrl(webInfo.getUrl());
            }));
        } else {
            // An absolute address ending in ".json", for example ".../page.json", is treated as a
            // description just like SERVER mode but fetched unchanged. Any other ending loads as a
            // plain page.
            if (webUrl.endsWith(".json")) {
                OkHttpUtils.getInstance().get(webUrl, new HashMap<>(), new WebInfoCallback(webInfo -> {
                    this.webInfo = webInfo;
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
                    if (webInfo.isAllowComment()) {
                        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp_80));
                        commentView.setVisibility(View.VISIBLE);
                    } else {
                        layoutParams.setMargins(0, 0, 0, 0);
                        commentView.setVisibility(View.GONE);
                    }
                    topBarView.getIvMore().setVisibility(isAllowShare && webInfo.isCanShare() ? View.VISIBLE : View.GONE);
                    // Content of type "ZJH" shows the logo in place of a text title.
                    if ("ZJH".equals(webInfo.getContentType())) {
                        topBarView.getTvTitle().setVisibility(View.GONE);
                        topBarView.getIvLogo().setVisibility(View.VISIBLE);
                    } else {
                        topBarView.getTvTitle().setVisibility(View.VISIBLE);
                        topBarView.getIvLogo().setVisibility(View.GONE);
                        topBarView.getTvTitle().setText(webInfo.getTitle());
                    }
                    commentView.setWebInfo(webInfo);
                    webView.setLayoutParams(layoutParams);
                    webView.loadUrl(webInfo.getUrl());
                }));
            } else {
                // webInfo stays null here until onReceivedTitle fills it.
                webView.loadUrl(webUrl);
            }
        }
    }

    @Override
    protected void initData() {
        // The dialog is closed in onFinish.
        showLoadDialog();
        HuaLongXinApiSubscribe.getInstance().getUserInfo(new DefaultObserver<UserInfoEntity>() {
            @Override
            protected void onSuccess(UserInfoEntity userInfoEntity) {
                // User info is stored only when none exists yet, so an existing row is never
                // overwritten by this fetch.
                if (!UserInfoDML.getInstance().isExistData()) {
                    UserInfoDML.getInstance().insertSingleData(userInfoEntity);
                }
            }

            @Override
            protected void onError(int code, String msg) {

            }

            @Override
            protected void onFinish() {
                hideLoadDialog();
            }
        });
    }

    @Override
    protected void gery() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo share result is consumed here with empty callbacks, so it has no visible
        // effect.
        if (null != mWBapi) {
            mWBapi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Each receiver gets the same result and decides for itself whether the request code is
        // its own.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        commentView.onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
        javaScript.onActivityResult(requestCode, resultCode, data);
        // Request code 2 returning OK passes OK on to the caller and closes this screen. The call
        // goes to super.onBackPressed directly, skipping the fullscreen check in this class's
        // override.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        commentView.onResume();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////// WebChromeClientListener //////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onReceivedTitle(String title) {
        // Only the first title builds a WebInfo. A fetched description, or one built earlier, is
        // kept, and later titles are ignored. An empty title, for example "", falls back to the
        // app name.
        if (null == webInfo) {
            webInfo = new WebInfo();
            webInfo.setTitle(isEmpty(title) ? getString(R.string.app_name) : title);
            webInfo.setUrl(webUrl);
            webInfo.setSystemShare(false);
            topBarView.getIvMore().setVisibility(isAllowShare ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // At 100 the bar hides. Any lower value, for example 40 when a new link starts loading,
        // shows it again with that progress.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);//设置进度值
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback viewCallback) {
        // Stored so quitFullScreen can notify the WebView when fullscreen ends.
        this.viewCallback = viewCallback;
        flFullVideo.setVisibility(View.VISIBLE);
        flFullVideo.addView(view);
        // Fullscreen video stays locked to portrait, the same orientation quitFullScreen restores.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
    }

    @Override
    public void onHideCustomView() {
        quitFullScreen();
    }

    /**
     * 退出全屏
     */
    private void quitFullScreen() {
        // Null when no fullscreen view has been shown.
        if (null != viewCallback) {
            viewCallback.onCustomViewHidden();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears only the fullscreen bit and leaves the other window flags set.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);//取消当前窗口全屏
        // The old video view is removed so the next fullscreen view starts in an empty container.
        flFullVideo.removeAllViews();
        flFullVideo.setVisibility(View.GONE);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////// 微信接口 /////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any WeChat response, success or failure, closes the loading dialog.
        hideLoadDialog();
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// FacebookListener ///////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void ShareLinkContent(ShareLinkContent shareLinkContent) {
        // Link content from the comment view, web view or share dialog is shown in the Facebook
        // dialog, and its outcome reaches shareCallback.
        shareDialog.show(shareLinkContent);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in regToWx.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While video is fullscreen, back only leaves fullscreen; a second back closes the screen.
        if (flFullVideo.getVisibility() == View.VISIBLE) {
            quitFullScreen();
        } else {
            super.onBackPressed();
        }
    }

}
