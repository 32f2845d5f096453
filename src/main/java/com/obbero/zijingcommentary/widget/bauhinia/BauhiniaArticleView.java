/*
 * Shows a vertical list of recommended articles and acts as the adapter's BauhiniaMainListener for
 * item taps, following or unfollowing an author, and opening an author's page. request fetches one
 * small page, drops service entries, and wraps each remaining entry in a BauhiniaMainConvertInfo;
 * article entries also get a typed BauhiniaArticleInfo parsed from the raw Gson map. After a
 * successful follow change, the follow flag is set on every article here by the same author.
 * Through the optional relevance listener, the flag is also set in each linked service view, which
 * is then refreshed. infoList is shared by reference with the adapter, so it is changed in place
 * and never replaced.
 */
package com.obbero.zijingcommentary.widget.bauhinia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleAccountRemoteInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainConvertInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainFollowInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainResp;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMainListener;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceDataRelevanceListener;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaAdapter;
import com.obbero.zijingcommentary.ui.bauhinia.adapter.BauhiniaArticleViewHolder;
import com.obbero.zijingcommentary.ui.web.helper.BrowseWebHelper;
import com.obbero.zijingcommentary.util.RequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BauhiniaArticleView extends LinearLayout implements BauhiniaMainListener {
    private BauhiniaAdapter adapter;
    /**
     * The adapter holds this same list, so clearing or adding here and then calling
     * notifyDataSetChanged is how the screen updates; getInfoList hands it to linked views so they
     * can edit it too.
     */
    private final List<BauhiniaMainConvertInfo> infoList = new ArrayList<>();
    private BauhiniaServiceDataRelevanceListener relevanceListener;
    /**
     * Sent with both follow and cancel-follow calls; BauhiniaServiceView uses the same value.
     */
    private final String followType = "ZIJING_CODE_FOLLOW";

    public BauhiniaArticleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent makes the layout's views children of this
        // LinearLayout, so init's findViewById can reach the recycler view.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_bauhinia_article, this);
        init();
    }

    /**
     * 获取列表数据
     */
    public List<BauhiniaMainConvertInfo> getInfoList() {
        // Returns the live list, not a copy; edits made by a caller appear after refreshAdapter.
        return infoList;
    }

    /**
     * 刷新列表
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void init() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.bauhinia_article_widget_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BauhiniaAdapter(infoList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置listener后，在数据设置页面需要返回这个View调用方法的前提，否则不能获取到getInfoList
     */
    public BauhiniaArticleView addServiceDataRelevanceListener(BauhiniaServiceDataRelevanceListener listener) {
        // Returns this so the call can be chained after construction.
        this.relevanceListener = listener;
        return this;
    }

    /**
     * 请求数据
     */
    public void request() {
        // Requests only while the list is empty, so repeat calls after a successful load do
        // nothing; clearing the list first forces a reload.
        if (infoList.size() == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", 1);
            // Page 1 with size 2 asks for at most two entries, and fewer remain if any are
            // filtered out below.
            map.put("size", 2);

            BauhiniaApiSubscribe.getInstance().getRecommendBauhiniaArticleList(map,
                    new DefaultObserver<BaseListResponseResult<BauhiniaMainResp>>() {
                        @Override
                        protected void onSuccess(BaseListResponseResult<BauhiniaMainResp> object) {
                            // Clearing before adding makes the list hold exactly this response's
                            // entries.
                            infoList.clear();
                            //过滤掉ZJH_SERVICE_NO类型的数据
                            Iterator<BauhiniaMainResp> it = object.getList().iterator();
                            // Removal goes through the iterator so the response list can be
                            // changed while walking it; for types [ZJH_ARTICLE, ZJH_SERVICE_NO],
                            // one entry is left.
                            while (it.hasNext()) {
                                BauhiniaMainResp next = it.next();
                                if ("ZJH_SERVICE_NO".equals(next.getListType())) {
                                    it.remove();
                                }
                            }
                            for (BauhiniaMainResp resp : object.getList()) {
                                BauhiniaMainConvertInfo info = new BauhiniaMainConvertInfo();
                                info.setListType(resp.getListType());
                                info.setData(resp.getData());
                                // Gson decodes the untyped data field as a LinkedTreeMap, so it is
                                // turned back into a JSON tree and bound to BauhiniaArticleInfo.
                                // Other types keep only the raw data and a null article info,
                                // which relevanceDataChange skips.
                                if ("ZJH_ARTICLE".equals(resp.getListType())
                                        && resp.getData() instanceof LinkedTreeMap) {
                                    JsonObject jsonObject = new Gson().toJsonTree(resp.getData()).getAsJsonObject();
                                    BauhiniaArticleInfo articleInfo = new Gson().fromJson(jsonObject, BauhiniaArticleInfo.class);
                                    info.setArticleInfo(articleInfo);
                                }
                                infoList.add(info);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // Errors are ignored, so a failed load leaves the list empty and a later
                        // request call tries again.
                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
        }
    }

    /**
     * 项目点击
     */
    @Override
    public void onItemClick(BauhiniaArticleInfo info) {
        // The cast requires the view's context to be an Activity.
        BrowseWebHelper.from((Activity) getContext()).setTitle(info.getTitle()).setUrl(info.getUrl()).start();
    }

    /**
     * 处理关注和取消关注
     */
    @Override
    public void optionFollow(final BauhiniaArticleViewHolder holder, final BauhiniaArticleInfo info) {
        // Follow actions need a BaseActivity host for login and the loading dialog; with any other
        // host, the tap does nothing.
        if (getContext() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) getContext();
            // When autoLogin reports true, the list is cleared and reloaded before the follow call
            // goes out. In both branches, follow or unfollow is chosen from info's current flag.
            activity.autoLogin(b -> {
                if (b) {
                    infoList.clear();
                    adapter.notifyDataSetChanged();
                    request();
                    followOptionType(activity, info);
                } else {
                    followOptionType(activity, info);
                }
            });
        }
    }

    private void followOptionType(final BaseActivity activity, final BauhiniaArticleInfo info) {
        // A true isFollow means the author is already followed, so the tap cancels it.
        if (info.isFollow()) {
            unfollow(activity, info);
        } else {
            follow(activity, info);
        }
    }

    private void unfollow(final BaseActivity activity, final BauhiniaArticleInfo info) {
        activity.showLoadDialog();
        // The cancel call is keyed by the account id, while local flags are matched by the
        // account's userId.
        CommentApiSubscribe.getInstance().cancelFollow(info.getAccountRemote().getId(), followType,
                new DefaultObserver<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        // Flags change only after server success; on error the server message is
                        // shown as a toast and nothing changes.
                        relevanceDataChange(false, info.getAccountRemote().getUserId());
                        activity.showToast(activity.getString(R.string.follow_cancel_success));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        activity.showToast(errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        // Runs after success or error and closes the dialog opened before the
                        // call.
                        activity.hideLoadDialog();
                    }
                });
    }

    private void follow(final BaseActivity activity, final BauhiniaArticleInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", info.getAccountRemote().getId());
        map.put("followType", followType);

        // Follow sends the id and follow type as a request body built from the map, unlike cancel,
        // which passes them as arguments.
        RequestBody body = RequestUtils.getInstance().getBody(map);
        activity.showLoadDialog();
        CommentApiSubscribe.getInstance().follow(body, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object object) {
                relevanceDataChange(true, info.getAccountRemote().getUserId());
                activity.showToast(activity.getString(R.string.follow_success));
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                activity.requestFailed(errorCode, errorMsg);
            }

            @Override
            protected void onFinish() {
                activity.hideLoadDialog();
            }
        });
    }

    /**
     * 改变关注、取消关注的状态
     * true  改成已关注
     * false  改成未关注
     */
    private void relevanceDataChange(boolean isFollow, String key) {
        // Every article whose author userId equals key is updated, so several articles by one
        // author change together.
        for (BauhiniaMainConvertInfo info : infoList) {
            if (info.getArticleInfo() != null
                    && info.getArticleInfo().getAccountRemote().getUserId().equals(key)) {
                info.getArticleInfo().setFollow(isFollow);
            }
        }
        if (relevanceListener != null) {
            // For each linked service view, entries with the same userId get the new flag, and
            // every view is refreshed even if nothing matched.
            for (ViewBauhiniaServiceInfo serviceInfo : relevanceListener.getService()) {
                for (BauhiniaMainFollowInfo bauhiniaInfo : serviceInfo.getView().getInfoList()) {
                    if (key.equals(bauhiniaInfo.getUserId())) {
                        bauhiniaInfo.setUsedFollow(isFollow);
                    }
                }
                serviceInfo.getView().refreshAdapter();
            }
        }
    }

    //未用
    @Override
    public void itemChangeServiceFollowClick(boolean isFollow, String userId) {
    }

    /**
     * 进入作者主页
     */
    @Override
    public void gotoIndividualMain(BauhiniaArticleAccountRemoteInfo info) {
        // A null info does nothing; a deleted account shows a toast instead of opening the page.
        if(info != null){
            if(info.isDelete()){
                ToastUtils.showShort(R.string.bauhinia_service_forbidden);
            } else {
                Intent intent = new Intent(getContext(), BauhiniaIndividualMainActivity.class);
                // The account id is passed to the author page under the bauhiniaId extra.
                intent.putExtra("bauhiniaId", info.getId());
                getContext().startActivity(intent);
            }
        }
    }

    /**
     * Sets nothing and only returns this.
     */
    public BauhiniaArticleView setListener() {
        return this;
    }
}
