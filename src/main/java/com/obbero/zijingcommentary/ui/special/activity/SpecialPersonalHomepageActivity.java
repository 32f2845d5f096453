/*
 * Shows one profile page: a header with name, avatar, follower count, follow state and
 * description, above a paged list backed by homeInfoList with pull-to-refresh and load-more. init
 * reads the id extra and sets up the WeChat, Facebook and Weibo SDK objects, and initWidget binds
 * the views. initData asks the presenter for the header and the first page, and the presenter
 * answers through the view callbacks below. currentIndex and isRefresh are set when a request is
 * sent and read when its reply or failure arrives, so both sides must stay in step. Follow toggles
 * and shares start from clicks and finish in presenter or SDK callbacks.
 */
package com.obbero.zijingcommentary.ui.special.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.obbero.zijingcommentary.bean.special.FamousArtistHomeInfo;
import com.obbero.zijingcommentary.bean.special.PersonalFamousArtistInfo;
import com.obbero.zijingcommentary.bean.web.WebInfo;
import com.obbero.zijingcommentary.mvp.special.presenter.SpecialPersonalHomepagePresenter;
import com.obbero.zijingcommentary.mvp.special.view.SpecialPersonalHomepageView;
import com.obbero.zijingcommentary.trilateral.facebook.FacebookListener;
import com.obbero.zijingcommentary.trilateral.wechat.helper.WechatHelper;
import com.obbero.zijingcommentary.ui.home.adapter.MingJiaPersonalHomepageAdapter;
import com.obbero.zijingcommentary.util.glide.GlideUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialPersonalHomepageActivity extends BaseMvpActivity<SpecialPersonalHomepageView,
        SpecialPersonalHomepagePresenter> implements SpecialPersonalHomepageView, View.OnClickListener, IWXAPIEventHandler, FacebookListener {

    //顶部导航
    private TopBarView topBarView;
    //头像
    private ImageView ivAvatar;
    //名字
    private TextView tvName;
    //关注人数
    private TextView tvFollowNumber;
    //是否关注
    private TextView tvStatus;
    //简述
    private TextView tvDescribe;
    private SmartRefreshLayout refreshLayout;
    //适配器
    private MingJiaPersonalHomepageAdapter adapter;
    /**
     * Registered in regToWx and unregistered in onDestroy; the null check there covers the case
     * where init never ran.
     */
    private BroadcastReceiver receiver;
    private IWXAPI api;
    /**
     * Built only when the artist info carries a share URL; while it is null, tapping the more icon
     * does nothing.
     */
    private WebInfo webInfo;

    /**
     * Used both as the request size and to judge whether another page may exist.
     */
    private final int pageSize = 10;
    //页码
    private int currentIndex;
    /**
     * Taken from the "intent_key_id" extra and sent both as the artist id and as the list's
     * columnId; if the extra is absent, initData sends no request.
     */
    private String rankInfoId;
    /**
     * Remembers which kind of request is in flight, so the reply or failure stops the matching
     * spinner and either replaces or appends the list.
     */
    private boolean isRefresh;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled, followed
     * by notifyDataSetChanged.
     */
    private final List<FamousArtistHomeInfo> homeInfoList = new ArrayList<>();
    /**
     * Null until the first header reply arrives; onClick ignores follow taps until then, and
     * follow and cancelFollow update it in place.
     */
    private PersonalFamousArtistInfo artistInfo;
    /**
     * Set once any follow change succeeds, so onBackPressed reports RESULT_OK to the caller.
     */
    private boolean optionFollow = false;
    //分享
    private IWBAPI mWBapi;
    /**
     *facebook需要用到的属性
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Only logs the outcome of the Facebook share dialog; the result reaches it through
     * callbackManager in onActivityResult.
     */
    private final FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.d("Facebook", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("Facebook", String.format("Error: %s", error.toString()));
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("HelloFacebook", "Success!");
        }
    };

     @Override
    protected SpecialPersonalHomepagePresenter createPresenter() {
        return new SpecialPersonalHomepagePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mingjia_personal_homepage;
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra("intent_key_id")) {
            rankInfoId = getIntent().getStringExtra("intent_key_id");
        }
        //注册微信
        regToWx();

        // The dialog's callback is registered on callbackManager, so results are only delivered if
        // onActivityResult forwards to it.
        callbackManager =CallbackManager.Factory.create();
        shareDialog=new ShareDialog(this);
        shareDialog.registerCallback(callbackManager,shareCallback);
        mWBapi = ZiJingApplication.getWBApi();
    }

    private void regToWx() {
        // Passes this activity to WechatHelper as the handler, so onResp here hides the loading
        // dialog when a WeChat response comes back.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // Registers the app id again each time the WeChat refresh broadcast arrives, as well as
        // holding the api for sharing.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将应用的appId注册到微信
                api.registerApp("WECHAT_APP_ID");
            }
        };
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(receiver,new IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        WechatHelper.getInstance().setApi(api);
        WechatHelper.getInstance().setHandler(this);
    }

    @Override
    protected void initWidget() {
        topBarView = (TopBarView) findViewById(R.id.mingjia_personal_homepage_top_bar);
        ivAvatar = (ImageView) findViewById(R.id.mingjia_personal_homepage_avatar);
        tvName = (TextView) findViewById(R.id.mingjia_personal_homepage_name);
        tvFollowNumber = (TextView) findViewById(R.id.mingjia_personal_homepage_follow_number);
        tvStatus = (TextView) findViewById(R.id.mingjia_personal_homepage_follow_status);
        tvDescribe = (TextView) findViewById(R.id.mingjia_personal_homepage_describe);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mingjia_personal_homepage_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        RecyclerView rvMingJiaPersonalHomepage = (RecyclerView) findViewById(R.id.mingjia_personal_homepage_recycler_view);
        rvMingJiaPersonalHomepage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMingJiaPersonalHomepage.setAdapter(adapter = new MingJiaPersonalHomepageAdapter(homeInfoList));

        // Both listeners share one method; the flag picks page 1 with a reset or the page after
        // currentIndex.
        refreshLayout.setOnRefreshListener(refreshLayout -> getFamousArtistHomeList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getFamousArtistHomeList(false));

        tvStatus.setOnClickListener(this);
        topBarView.getIvMore().setOnClickListener(v -> {
            if (webInfo != null) {
                new com.obbero.zijingcommentary.widget.share.ShareDialog(this, webInfo).setFacebookListener(this).show();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (rankInfoId != null) {
            //获取明家住页详情
            getPresenter().getFamousArtistInfo(rankInfoId);
            //获取明家住页样稿
            getFamousArtistHomeList(true);
        }
    }

    private void getFamousArtistHomeList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        Map<String, Object> params = new HashMap<>();
        if (isRefresh) {
            // A refresh restarts at page 1. Load more requests the next page, and currentIndex
            // advances only when that page arrives.
            params.put("page", currentIndex = 1);
        } else {
            // Example: with currentIndex 2, this asks for page 3, and currentIndex stays 2 if the
            // request fails, so a retry asks for page 3 again.
            params.put("page", currentIndex + 1);
        }
        params.put("size", pageSize);
        params.put("columnId", rankInfoId);

        // Load-more also sends the sortNo of the last item held; an empty list sends none.
        if (!isRefresh && homeInfoList.size() > 0) {
            params.put("sortNo", homeInfoList.get(homeInfoList.size() - 1).getSortNo());
        }
        getPresenter().getFamousArtistHomeList(params);
    }

    @Override
    public void getFamousArtistInfo(PersonalFamousArtistInfo artistInfo) {
        if (artistInfo == null) {
            return;
        }
        this.artistInfo = artistInfo;
        tvName.setText(artistInfo.getName());
        tvFollowNumber.setText(String.format(getString(R.string.follow_number), artistInfo.getFollowCount()));
        tvStatus.setText(getString(artistInfo.isFollow() ? R.string.followed : R.string.follow));
        tvDescribe.setText(artistInfo.getDesc());
        GlideUtils.getInstance().loadCircleAvatar(mContext, artistInfo.getAvatar(), ivAvatar);
        // With a share URL the more icon shows and the title becomes "name-magazine-network" from
        // getTitle, or the app name when the name is empty; without one the icon is hidden and
        // webInfo cleared.
        if (notEmpty(artistInfo.getShareUrl())) {
            topBarView.getIvMore().setVisibility(View.VISIBLE);
            webInfo = new WebInfo();
            webInfo.setTitle(isEmpty(artistInfo.getName()) ? getString(R.string.app_name) :
                    getTitle(artistInfo.getName()));
            webInfo.setSummary(artistInfo.getDesc());
            webInfo.setUrl(artistInfo.getShareUrl());
            webInfo.setShareImage(artistInfo.getAvatar());
            webInfo.setSystemShare(false);
        } else {
            topBarView.getIvMore().setVisibility(View.GONE);
            webInfo = null;
        }
    }

    private  String getTitle(String name) {
        return String.format("%s-%s-%s", name, getString(R.string.zi_jing_za_zhi), getString(R.string.zijing_network));
    }

    @Override
    public void getFamousArtistHomeList(List<FamousArtistHomeInfo> list) {
        // A refresh reply replaces the list; a load-more reply appends and advances currentIndex
        // to the page just received.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            homeInfoList.clear();
        } else {
            currentIndex++;
            refreshLayout.finishLoadMore();
        }
        homeInfoList.addAll(list);
        // Load-more stays on only while every page so far came back full. Example: page 1 returns
        // 10 items, so 10 >= 1*10 keeps it on; page 2 returns 4, so 14 >= 2*10 is false and it
        // turns off.
        refreshLayout.setEnableLoadMore(homeInfoList.size() >= currentIndex * pageSize);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFollow(Object o) {
        // Runs on the presenter's success reply, so the count and label change only after the
        // server accepts. Example: a count of "12" becomes "11" and the label shows the unfollowed
        // text.
        optionFollow = true;
        artistInfo.setFollow(false);
        int number = Integer.parseInt(artistInfo.getFollowCount()) - 1;
        artistInfo.setFollowCount(number + "");
        tvFollowNumber.setText(String.format(getString(R.string.follow_number), artistInfo.getFollowCount()));
        tvStatus.setText(getString(artistInfo.isFollow() ? R.string.followed : R.string.follow));
    }

    @Override
    public void follow(Object o) {
        // Mirror of cancelFollow. Example: "12" becomes "13" and the label shows the followed
        // text.
        optionFollow = true;
        artistInfo.setFollow(true);
        int number = Integer.parseInt(artistInfo.getFollowCount()) + 1;
        artistInfo.setFollowCount(number + "");
        tvFollowNumber.setText(String.format(getString(R.string.follow_number), artistInfo.getFollowCount()));
        tvStatus.setText(getString(artistInfo.isFollow() ? R.string.followed : R.string.follow));
    }

    @Override
    public void requestFailed(int code, String message) {
        // Ends only the spinner matching the request in flight; the list and currentIndex are left
        // as they were.
        super.requestFailed(code, message);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mingjia_personal_homepage_follow_status:
                if (artistInfo == null) {
                    break;
                }
                // The follow request goes out inside autoLogin's callback, and the current follow
                // state decides whether it is a follow with type "MINGJIA_FOLLOW" or a cancel by
                // id.
                autoLogin((isLogin)->{
                    if (artistInfo.isFollow()) {
                        getPresenter().cancelFollow(artistInfo.getId());
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", artistInfo.getId());
                        map.put("followType", "MINGJIA_FOLLOW");
                        getPresenter().follow(map);
                    }
                });

                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any WeChat response, success or not, just hides the loading dialog.
        hideLoadDialog();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Weibo SDK, whose callbacks here do nothing, and then to the
        // Facebook callbackManager so shareCallback can log the outcome.
        if(mWBapi != null){
            mWBapi.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, while the activity can still release its receiver.
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 分享回调
     * @param shareLinkContent
     */
    @Override
    public void ShareLinkContent(ShareLinkContent shareLinkContent) {
        // Called through FacebookListener from the app's own share dialog, which was given this
        // activity in initWidget; the Facebook dialog shows the link and reports back through
        // shareCallback.
        shareDialog.show(shareLinkContent);
    }

    @Override
    public void onBackPressed() {
        // Without a follow change, the caller receives the default result.
        if (optionFollow) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
