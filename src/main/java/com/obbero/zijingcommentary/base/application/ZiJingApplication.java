package com.obbero.zijingcommentary.base.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.obbero.zijingcommentary.http.helper.RetrofitHelper;
import com.obbero.zijingcommentary.ui.bauhinia.provider.BauhiniaRecommendProvider;
import com.obbero.zijingcommentary.util.ActivityManagerUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.teltavia.basecomponent.config.ProviderItemTypeConfigs;
import com.teltavia.basecomponent.rc_provider.ShellProviderProxy;
import com.teltavia.basecomponent.util.XHLDBUtil;
import com.teltavia.basecomponent.util.view.XHLUITypefaceManager;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;

/**
 * The app's Application: sets up the utilities, the router with every module's generated classes,
 * the database and the activity manager before the launcher starts.
 */
public class ZiJingApplication extends Application {

    /** Default scheme of the router's keys ("router://host/path"). */
    private static final String ROUTER_SCHEME = "router";

    private static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String WB_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String WB_SCOPE = "";

    private static ZiJingApplication sInstance;
    private static IWBAPI sWBApi;

    public static Context getContext() {
        return sInstance;
    }

    /**
     * The Weibo API, registered with the app key on first use.
     */
    public static IWBAPI getWBApi() {
        if (sWBApi == null) {
            sWBApi = WBAPIFactory.createWBAPI(sInstance);
            sWBApi.registerApp(sInstance, new AuthInfo(sInstance, WB_APP_KEY, WB_REDIRECT_URL, WB_SCOPE));
        }
        return sWBApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sWBApi = null;
        Utils.init(this);
        // DialogX's dialogs (MessageDialog, TipDialog, WaitDialog) are shown on the Activity it tracks from here.
        DialogX.init(this);
        // The Retrofit clients of the older Java screens (http/retrofit), built before any of them asks.
        RetrofitHelper.getInstance().initRetrofit();
        // The database asks the privacy service, so the router's services come first.
        Component.init(this, new Config(ROUTER_SCHEME));
        Component.registerModules("base", "basetop", "calendarview", "face", "friendcircle", "governance",
                "homeworld", "mall", "news", "onekeylogin", "paycomponent", "privacy", "push", "qr", "radiotv",
                "share", "shell", "tiktok", "update", "user", "video", "web");
        try {
            XHLDBUtil.INSTANCE.resolveConflictAndInitDB(this);
        } catch (LinkageError e) {
            // ObjectBox's native library is missing on this machine (e.g. a JVM with no ObjectBox
            // build for its CPU): the app starts without its database.
            Log.e("ZiJingApplication", "database not available: " + e);
        }
        // The shell's own list rows, which the news component's lists ask for first: the Bauhinia home row.
        ShellProviderProxy.NewsProxy.INSTANCE.setGetShellCustomProvider(entity ->
                entity.getRcItemType() == ProviderItemTypeConfigs.BauhiniaComponent.NEWS_BAUHINIA_HOME_ZJH
                        ? new BauhiniaRecommendProvider<>() : null);
        ActivityManagerUtil.Companion.get().registerManager(this);
        XHLUITypefaceManager.INSTANCE.createGlobalTypeface(this);
    }
}
