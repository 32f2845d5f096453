/*
 * Shows one magazine issue. It reads the issue URL, cover position and share image from the
 * launching Intent, asks the presenter for the issue, and fills a pull-to-refresh list with the
 * columns that have news. The presenter answers through getMagazineDetail or requestFailed; both
 * end the refresh and toggle the empty-state layout. A successful answer with a share URL builds
 * the WebInfo that the top bar's more button hands to the share dialog. Facebook shares come back
 * through ShareLinkContent and, like Weibo results, finish in onActivityResult; WeChat is
 * registered in init and its receiver is released in onDestroy.
 */
package com.obbero.zijingcommentary.ui.magazine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataColumn;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailDataContents;
import com.obbero.zijingcommentary.bean.magazine.MagazineDetailResponse;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.mvp.magazine.presenter.MagazineDetailPresenter;
import com.obbero.zijingcommentary.mvp.magazine.view.MagazineDetailView;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.ui.magazine.adapter.MagazineDetailAdapter;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 杂志详情
 */
public class MagazineDetailActivity extends
        BaseMvpActivity<MagazineDetailView, MagazineDetailPresenter> implements
        MagazineDetailView, IWXAPIEventHandler, FacebookListener {

    /**
     * Cover index from the Intent, default 0; it selects the background image and the title
     * suffix.
     */
    private int position;
    private TextView tvOverturn, tvTime;
    private TopBarView topBarView;
    private RelativeLayout noDataLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * url is the address the issue is requested from and shareImageUrl the optional image added to
     * the share link; each stays null when the Intent lacks its extra.
     */
    private String url, shareImageUrl;
    private MagazineDetailAdapter detailAdapter;
    /**
     * Backing list of detailAdapter; it is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private final List<MagazineDetailDataColumn> columnList = new ArrayList<>();
    /**
     * Share data for the current issue; null means sharing is off and the more button does
     * nothing.
     */
    private WebInfo webInfo;

    // 微信登陆
    private IWXAPI api;
    /**
     * Registered in regToWx and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;

    // facebook
    private ShareDialog shareDialog;
    /**
     * Collects Facebook results; onActivityResult must forward to it for shareCallback to fire.
     */
    private CallbackManager callbackManager;
    // 新浪微博分享
    private IWBAPI mWBapi;

    @Override
    protected MagazineDetailPresenter createPresenter() {
        return new MagazineDetailPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up the layout extends under the status bar before the layout id is
            // returned.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        return R.layout.activity_magazine_detail;
    }

    @Override
    protected void init() {
        position = getIntent().getIntExtra("intent_key_position", 0);
        if (getIntent().hasExtra("intent_key_url")) {
            url = getIntent().getStringExtra("intent_key_url");
        }
        if (getIntent().hasExtra("intent_key_image_url")) {
            shareImageUrl = getIntent().getStringExtra("intent_key_image_url");
        }
        // 微信登陆
        regToWx();
        // Facebook
        callbackManager = CallbackManager.Factory.create();
        // Facebook's ShareDialog; shareCallback is a field initializer, so it already exists when
        // it is registered here.
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);
        // 新浪微博分享
        mWBapi = ZiJingApplication.getWBApi();
    }

    /**
     * 注册到微信
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // When WeChat broadcasts its refresh action, the app registers its id again on the same
        // api.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        //将该app注册到微信
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // 将该APi设置给WechatHelper
        WechatHelper.getInstance().setApi(api);
        // This activity receives WeChat responses through onResp, which only hides the loading
        // dialog.
        WechatHelper.getInstance().setHandler(this);
    }

    @Override
    protected void initWidget() {
        topBarView = findViewById(R.id.magazine_detail_top_bar);
        ImageView ivBackground = findViewById(R.id.magazine_detail_top_bg);
        ImageView ivContents = findViewById(R.id.magazine_detail_top_contents);
        ivBackground.setImageResource(getResourceDrawableRes());
        ivContents.setImageResource(getContentsResourceDrawableRes());
        tvOverturn = findViewById(R.id.magazine_detail_overturn);
        tvTime = findViewById(R.id.magazine_detail_time);
        noDataLayout = findViewById(R.id.no_data_root_layout);
        refreshLayout = findViewById(R.id.magazine_detail_refresh_layout);
        // Only pull-down refresh is used; the issue loads in one request with no paging.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = findViewById(R.id.magazine_detail_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(detailAdapter = new MagazineDetailAdapter(columnList));
        refreshLayout.setOnRefreshListener(layout -> {
            if (notEmpty(url)) {
                getPresenter().getMagazineDetail(url);
            } else {
                // Without a URL there is nothing to load, so the refresh ends at once instead of
                // spinning.
                refreshLayout.finishRefresh();
            }
        });
        topBarView.getIvMore().setOnClickListener(view -> {
            // webInfo is set only after a response that carries a share URL, so taps before that
            // are ignored.
            if (webInfo == null) {
                return;
            }
            // The app's own share dialog, named in full because the shareDialog field holds
            // Facebook's class of the same name.
            com.obbero.zijingcommentary.widget.share.ShareDialog dialog = new com.obbero.zijingcommentary.widget.share.ShareDialog(this, webInfo);
            // 分享dialog监听
            dialog.setFacebookListener(this);
            dialog.show();
        });
    }

    @DrawableRes
    private int getResourceDrawableRes() {
        // Positions 1, 2 and 3 pick the luntan, yangsheng and zhishi backgrounds; any other value
        // falls back to zazhi. Each has a Chinese variant used when checkLanguageIsChina is true.
        if (position == 1) {
            return MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_magazine_bg_luntan_cn : R.mipmap.ic_magazine_bg_luntan;
        } else if (position == 2) {
            return MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_magazine_bg_yangsheng_cn : R.mipmap.ic_magazine_bg_yangsheng;
        } else if (position == 3) {
            return MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_magazine_bg_zhishi_cn : R.mipmap.ic_magazine_bg_zhishi;
        } else {
            return MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_magazine_bg_zazhi_cn : R.mipmap.ic_magazine_bg_zazhi;
        }
    }

    @DrawableRes
    private int getContentsResourceDrawableRes() {
        return MultiLanguageUtil.getInstance().checkLanguageIsChina() ? R.mipmap.ic_magazine_contents : R.mipmap.ic_magazine_contents_tw;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads once on start; with no URL the page stays empty, and a later refresh also finishes
        // at once.
        if (notEmpty(url)) {
            getPresenter().getMagazineDetail(url);
        }
    }

    @Override
    public void getMagazineDetail(MagazineDetailResponse detailResponse) {
        // The refresh ends first, so the spinner stops whatever the response holds.
        refreshLayout.finishRefresh();
        if (detailResponse != null) {
            // Filtering works on a copy, so the response's own list is left unchanged.
            List<MagazineDetailDataColumn> cacheColumn = new ArrayList<>(detailResponse.getData().getColumnList());
            for (Iterator<MagazineDetailDataColumn> iterator = cacheColumn.iterator(); iterator.hasNext(); ) {
                MagazineDetailDataColumn magazineDetailDataColumn = iterator.next();
                // Net effect: a column is dropped when it is null or its news list is empty,
                // whatever its name. For example, three columns with 2, 0 and 5 news keep the
                // first and third.
                if (magazineDetailDataColumn == null) {
                    iterator.remove();
                } else if (isEmpty(magazineDetailDataColumn.getColumnName()) && magazineDetailDataColumn.getNewsList().size() == 0) {
                    iterator.remove();
                } else if (magazineDetailDataColumn.getNewsList().size() == 0) {
                    iterator.remove();
                }
            }
            // Cleared here but refilled only after the share setup, and the adapter is then
            // notified once.
            columnList.clear();
            tvTime.setText(detailResponse.getData().getOntents().getMonth());
            // 开启分享
            if (notEmpty(detailResponse.getData().getOntents().getShareUrl())) {
                MagazineDetailDataContents dataContents = detailResponse.getData().getOntents();
                // 显示分享图标
                topBarView.getIvMore().setVisibility(View.VISIBLE);
                webInfo = new WebInfo();
                // Without a name the app name is the title; otherwise getTitle appends the cover
                // type and the site name.
                webInfo.setTitle(isEmpty(dataContents.getName()) ? getString(R.string.app_name) : getTitle(dataContents.getName()));
                webInfo.setUrl(getShareUrl(dataContents.getShareUrl()));
                if (notEmpty(shareImageUrl)) {
                    webInfo.setShareImage(shareImageUrl);
                }
                webInfo.setSystemShare(false);
            } else {
                // Clearing webInfo turns sharing off again if a refresh returns no share URL.
                webInfo = null;
                topBarView.getIvMore().setVisibility(View.GONE);
            }
            columnList.addAll(cacheColumn);
            detailAdapter.notifyDataSetChanged();
        }
        // After a null response the old columns stay, so the empty layout shows only if none were
        // loaded before.
        noDataLayout.setVisibility(columnList.size() == 0 ? View.VISIBLE : View.GONE);
        // The flip link shows only when the response carries a non-empty URL; a click opens that
        // URL in the in-app browser with an empty title.
        boolean hasUrl = detailResponse != null && notEmpty(detailResponse.getData().getUrlInfo().getUrl());
        tvOverturn.setVisibility(hasUrl ? View.VISIBLE : View.GONE);
        if (hasUrl) {
            tvOverturn.setOnClickListener(view -> {
                BrowseWebHelper.from(mContext)
                        .setTitle("")
                        .setUrl(detailResponse.getData().getUrlInfo().getUrl()).start();
            });
        }
    }

    private String getTitle(String dataTitle) {
        StringBuilder builder = new StringBuilder();
        // For name X at position 1 this yields X, a dash, the zi_jing_lun_tan string, a dash, then
        // the zijing_network string.
        return builder.append(dataTitle).append("-").append(getTitleType())
                .append("-").append(getString(R.string.zijing_network)).toString();
    }

    private String getTitleType() {
        // Positions 0 and 1 pick their own strings; every other position uses zi_jing_yang_sheng.
        return this.position == 0 ? getString(R.string.zi_jing_za_zhi) : position == 1 ? getString(R.string.zi_jing_lun_tan) : getString(R.string.zi_jing_yang_sheng);
    }

    /**
     * 获取分享的Url
     */
    private String getShareUrl(String shareUrl) {
        // The image goes in as a query parameter: page?id=5 becomes page?id=5&shareImage=<image>,
        // while page becomes page?shareImage=<image>.
        if (notEmpty(shareImageUrl)) {
            return shareUrl.contains("?") ? shareUrl + "&shareImage=" + shareImageUrl : shareUrl + "?shareImage=" + shareImageUrl;
        }
        return shareUrl;
    }

    @Override
    public void requestFailed(int code, String errorMsg) {
        super.requestFailed(code, errorMsg);
        // A failure keeps any columns already shown; the empty layout appears only when none are
        // loaded.
        refreshLayout.finishRefresh();
        noDataLayout.setVisibility(columnList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any WeChat response closes the loading dialog; the result itself is not inspected.
        hideLoadDialog();
    }

    //----------------------------------facebook--------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新浪微博分享
        if (mWBapi != null) {
            // Each result goes to Weibo first and then to Facebook's callbackManager; the Weibo
            // callbacks do nothing.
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
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            // Facebook share results are only logged.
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

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            // Unregistering before super.onDestroy releases the receiver registered in regToWx.
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    //------------------------------------------------------分享相关回调
    @Override
    public void ShareLinkContent(ShareLinkContent content) {
        // The app's share dialog calls this through FacebookListener; the result of Facebook's
        // ShareDialog comes back through onActivityResult.
        shareDialog.show(content);
    }
}
