/*
 * Launch screen that decides where the app opens. initData first looks for a tapped push
 * notification carrying a URL, then for a deep-link URI with a type or url parameter; a matching
 * case starts its target screen and returns early. Otherwise, when the network answers, the
 * presenter fetches columns, then user info if logged in, then splash ads, and each step moves on
 * whether it succeeds or fails. Without network a dialog offers Wi-Fi settings. After the ad step
 * a countdown of count seconds runs; when it ends or is skipped, the first-run permission screen
 * or MainActivity opens. Later resumes rerun initData from the start.
 */
package com.obbero.zijingcommentary.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.SplashAdInfo;
import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.push.PushExtInfo;
import com.obbero.zijingcommentary.push.PushInfo;
import com.obbero.zijingcommentary.config.AppConfig;
import com.obbero.zijingcommentary.db.dml.UserInfoDML;
import com.obbero.zijingcommentary.db.entity.UserInfoEntity;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.mvp.main.presenter.SplashPresenter;
import com.obbero.zijingcommentary.mvp.main.view.SplashView;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyWayActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.magazine.activity.MagazineDetailActivity;
import com.obbero.zijingcommentary.ui.magazine.contsant.MagazineColumnConstant;
import com.obbero.zijingcommentary.ui.special.activity.SpecialPersonalHomepageActivity;
import com.obbero.zijingcommentary.ui.web.UrlType;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.AccountUtils;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
import com.obbero.zijingcommentary.util.shared.AppStateHelper;
import com.obbero.zijingcommentary.widget.dialog.PublicityDialog;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;
import java.util.Random;

/**
 * @describe: 启动页
 */
public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenter> implements SplashView, View.OnClickListener {

    private ImageView ivAd;
    private TextView tvCountDown;
    private TextView tvOpenDetail;
    /**
     * At most one countdown is live; stopTimer cancels it and clears this field.
     */
    private CountDownTimer timer;
    private LinearLayout countDownLayout;

    /**
     * Countdown length in seconds; 3 by default, replaced by the chosen ad's show time.
     */
    private int count = 3;
    /**
     * The ad being shown; it stays null when no ads arrive, and then the open-detail button never
     * appears.
     */
    private SplashAdInfo adInfo;
    /**
     * Lets the first onResume skip rerunning initData, because initData has just run.
     */
    private boolean isFirstOpen = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initWidget() {
        ivAd = findViewById(R.id.splash_ad);
        tvCountDown = findViewById(R.id.splash_count_down);
        tvOpenDetail = findViewById(R.id.splash_open_detail);
        countDownLayout = findViewById(R.id.splash_count_down_layout);

        countDownLayout.setOnClickListener(this);
        tvOpenDetail.setOnClickListener(this);
        // Both views stay hidden until the countdown's first tick.
        setViewGone(countDownLayout, tvOpenDetail);
    }

    @Override
    protected void initData() {
        super.initData();

        // Returns the click result when the activity was opened from a notification, otherwise
        // null.
        XGPushClickedResult result = XGPushManager.onActivityStarted(this);
        if (result != null && notEmpty(result.getCustomContent())) {
            // The custom content is parsed twice: the outer JSON becomes PushExtInfo, and its ext
            // string is itself JSON that becomes PushInfo.
            JsonObject jsonObject = new Gson().fromJson(result.getCustomContent(), JsonObject.class);
            PushExtInfo pushExtInfo = new Gson().fromJson(jsonObject.getAsJsonObject().toString(), PushExtInfo.class);
            PushInfo pushInfo = new Gson().fromJson(pushExtInfo.getExt(), PushInfo.class);
            String url = "";
            // When both URLs exist, the mobile one is used for the China language setting and url
            // otherwise. When only one exists, that one is used. When neither exists, url stays ""
            // and the deep-link checks below run.
            if (notEmpty(pushInfo.getUrlMobile()) && notEmpty(pushInfo.getUrl())) {
                if (MultiLanguageUtil.getInstance().checkLanguageIsChina()) {
                    url = pushInfo.getUrlMobile();
                } else {
                    url = pushInfo.getUrl();
                }
            } else if (notEmpty(pushInfo.getUrlMobile())) {
                url = pushInfo.getUrlMobile();
            } else if (notEmpty(pushInfo.getUrl())) {
                url = pushInfo.getUrl();
            }
            UrlType urlType = UrlType.NORMAL;
            // A URL on the server's own news-list path is opened as SERVER type; any other URL is
            // opened as NORMAL.
            if (url.startsWith("/website-api/publish_news_list")) {
                urlType = UrlType.SERVER;
            }
            if (notEmpty(url)) {
                BrowseWebHelper.from(mContext).setUrl(url).setUrlType(urlType).start();
                finish();
                return;
            }
        }

        // Deep link: type selects a target screen; when type is missing or does not match, the url
        // parameter is tried instead.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String type = uri.getQueryParameter("type");
            //栏目分享
            if (notEmpty(type)) {
                Intent intent = new Intent();
                // HOME needs a non-empty id and opens a person's homepage with that id.
                if ("HOME".equals(type) && notEmpty(uri.getQueryParameter("id"))) {
                    //跳转人物主页
                    intent.setClass(this, SpecialPersonalHomepageActivity.class);
                    intent.putExtra("intent_key_id", uri.getQueryParameter("id"));
                    startActivity(intent);
                    finish();
                } else if ("MAGAZINE".equals(type) && notEmpty(uri.getQueryParameter("curl"))) {
                    //跳转杂志
                    MagazineColumnConstant.columnName = getString(R.string.zi_jing_za_zhi);
                    MagazineColumnConstant.columnPosition = 0;
                    intent.setClass(this, MagazineDetailActivity.class);
                    intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                    intent.putExtra("intent_key_url", uri.getQueryParameter("curl"));
                    startActivity(intent);
                    finish();
                } else if ("FORUM".equals(type) && notEmpty(uri.getQueryParameter("curl"))) {
                    //跳转论坛
                    MagazineColumnConstant.columnName = getString(R.string.zi_jing_lun_tan);
                    MagazineColumnConstant.columnPosition = 1;
                    intent.setClass(this, MagazineDetailActivity.class);
                    intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                    intent.putExtra("intent_key_url", uri.getQueryParameter("curl"));
                    startActivity(intent);
                    finish();
                } else if ("HEALTH".equals(type) && notEmpty(uri.getQueryParameter("curl"))) {
                    //跳转养生
                    MagazineColumnConstant.columnName = getString(R.string.zi_jing_yang_sheng);
                    MagazineColumnConstant.columnPosition = 2;
                    intent.setClass(this, MagazineDetailActivity.class);
                    intent.putExtra("intent_key_position", MagazineColumnConstant.columnPosition);
                    intent.putExtra("intent_key_url", uri.getQueryParameter("curl"));
                    startActivity(intent);
                    finish();
                } else if ("ZJH_INVITE".equals(type)) {
                    String anchorId = "";
                    if (notEmpty(uri.getQueryParameter("id"))) {
                        anchorId = uri.getQueryParameter("id");
                    }
                    Intent intent1 = new Intent(mContext, BauhiniaApplyWayActivity.class);
                    if (notEmpty(anchorId)) {
                        intent1.putExtra("intent_key_id", anchorId);
                    }
                    startActivity(intent1);
                }else if ("ZJH_HOME".equals(type) && notEmpty(uri.getQueryParameter("id"))) {
                    String id = "";
                    if (notEmpty(uri.getQueryParameter("id"))) {
                        id = uri.getQueryParameter("id");
                    }

                    Intent intent1 = new Intent(mContext, BauhiniaIndividualMainActivity.class);
                    if(notEmpty(id)){
                        intent1.putExtra("bauhiniaId",id);
                    }
                    startActivity(intent1);
                } else {
                    // A type with no match, or with a required parameter missing, is treated as
                    // absent, so the code falls through to the url parameter.
                    type = null;
                }
                // Clears the URI so a later rerun of initData (on resume or after Wi-Fi settings)
                // does not route the same link again.
                getIntent().setData(null);
                if (type != null) {
                    return;
                }
            }

            //URL分享或推广链接
            String url = uri.getQueryParameter("url");
            UrlType urlType = UrlType.NORMAL;
            if (url != null && url.startsWith("/website-api/publish_news_list")) {
                urlType = UrlType.SERVER;
            }
            // Only a web address (http/https) or the server's own path opens in the web screen.
            if (notEmpty(url) && (urlType == UrlType.SERVER || URLUtil.isNetworkUrl(url))) {
                BrowseWebHelper.from(mContext).setUrl(url).setUrlType(urlType).start();
                finish();
                return;
            }
        }

        // Needs both a connection and a successful ping; either failing shows the network dialog.
        if (NetworkUtils.isConnected() && NetworkUtils.isAvailableByPing()) {
            getPresenter().getColumnList();
        } else {
            // The dialog opens Wi-Fi settings for a result. Coming back also triggers onResume,
            // which reruns initData.
            new PublicityDialog(mContext)
                    .setContent(getString(R.string.network_error))
                    .setListener(() -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), RequestCode.WIFI_SETTING))
                    .show();
        }
    }

    @Override
    public void getColumnList(ColumnResponse info) {
        // A null response skips saving; the grey flag is set from the response before gery() is
        // called.
        if (info != null) {
            //保存栏目信息
            ColumnHelper.getInstance().saveComboColumnInfo(info);
            AppConfig.isGery = info.isCanGrey();
            gery();
        }

        // Loading continues whether or not the columns arrived. Logged-in users fetch their info
        // before the ads.
        if (AccountUtils.isLogin()) {
            getPresenter().getUserInfo();
        } else {
            getPresenter().getStartPage();
        }
    }

    @Override
    public void getColumnFail(String errorMsg) {
        if (AccountUtils.isLogin()) {
            getPresenter().getUserInfo();
        } else {
            getPresenter().getStartPage();
        }
    }

    @Override
    public void getUserInfo(UserInfoEntity entity) {
        if (entity != null) {
            // The fetched user record is stored locally; a null entity is ignored and the flow
            // still moves on to the ads.
            UserInfoDML.getInstance().insertSingleData(entity);
        }
        getPresenter().getStartPage();
    }

    @Override
    public void getUserInfoFail(String errorMsg) {
        getPresenter().getStartPage();
    }

    @Override
    public void getStartPage(List<SplashAdInfo> list) {
        // One ad is chosen at random from several: with 3 ads nextInt(3) gives index 0, 1 or 2.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                adInfo = list.get(0);
            } else {
                adInfo = list.get(new Random().nextInt(list.size()));
            }
            // The ad's show time replaces the default; for example 5 gives a 5000 ms countdown.
            count = adInfo.getShowTime();

            // ic_splash is passed with the ad image URL for when that image is not shown.
            GlideUtils.getInstance().loadImage(mContext, adInfo.getAdImgUrl(), R.mipmap.ic_splash, ivAd);
        }
        // The countdown starts whether or not an ad was found.
        startCountDown();
    }

    @Override
    public void getStartPageFail(String errorMsg) {
        startCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Cancels an earlier countdown first, because initData can run again from onResume or the
        // Wi-Fi result.
        stopTimer();
        // Runs 1000 * count ms and ticks once a second; with count 0 it finishes without ticking.
        timer = new CountDownTimer(1000 * count, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left and skips the final second: a tick at 2995 ms shows 2,
                // and one at 1995 shows 1; ticks under 1000 ms leave the 1 in place.
                if (millisUntilFinished > 1 * 1000) {
                    tvCountDown.setText(String.format("%s", (int) millisUntilFinished / 1000L));
                }
                // The skip area is shown on the first tick rather than when the countdown starts.
                if (countDownLayout.getVisibility() != View.VISIBLE) {
                    countDownLayout.setVisibility(View.VISIBLE);
                }
                // The open-detail button appears only for an ad with a redirect URL.
                if (adInfo != null && notEmpty(adInfo.getAdRedirectUrl())) {
                    tvOpenDetail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                //直接进入首次页面或首页
                if (AppStateHelper.getInstance().getIsFirstInit()) {
                    startActivityFinish(mContext, PermissionDescriptionActivity.class);
                } else {
                    startActivityFinish(mContext, MainActivity.class);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled first so onFinish cannot open a screen after this activity is destroyed.
        stopTimer();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result reruns initData; onResume reruns it anyway.
        if (resultCode == RESULT_OK && requestCode == RequestCode.WIFI_SETTING) {
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On later resumes the countdown is stopped and the whole startup flow runs again from the
        // push check.
        if (!isFirstOpen) {
            stopTimer();
            initData();
        }
        isFirstOpen = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_open_detail) {
            // The next screen is started first and the web page after it, so leaving the web page
            // returns to the main or permission screen.
            if (adInfo != null && notEmpty(adInfo.getAdRedirectUrl())) {
                stopTimer();

                //直接进入首次页面或首页
                if (AppStateHelper.getInstance().getIsFirstInit()) {
                    startActivityFinish(mContext, PermissionDescriptionActivity.class);
                } else {
                    startActivityFinish(mContext, MainActivity.class);
                }

                //打开新闻详情
                BrowseWebHelper.from(mContext).setUrl(adInfo.getAdRedirectUrl()).start();
            }
        } else if (v.getId() == R.id.splash_count_down_layout) {
            // The skip area ends the countdown and moves on at once.
            stopTimer();

            //直接进入首次页面或首页
            if (AppStateHelper.getInstance().getIsFirstInit()) {
                startActivityFinish(mContext, PermissionDescriptionActivity.class);
            } else {
                startActivityFinish(mContext, MainActivity.class);
            }
        }
    }

    private void stopTimer() {
        // Safe to call repeatedly; after the first call timer is null and later calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
