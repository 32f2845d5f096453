/*
 * Shows a horizontal strip of service accounts with follow buttons, plus a bottom bar with more,
 * apply/mine and my-follows entries. Construction inflates the layout, wires the clicks and calls
 * getData, which loads the list once and fetches the user's status on every call. That status
 * decides whether the apply entry opens the apply screen or the user's own page. Bottom buttons
 * arrive through View.OnClickListener, and item and follow taps arrive through the adapter's
 * BauhiniaServiceListener; most actions need a BaseActivity host for login, dialogs and
 * startActivityForResult. A successful follow change updates this list, tells the optional
 * BauhiniaMainListener, and sets the flag for the same author in each linked article view.
 */
package com.obbero.zijingcommentary.widget.bauhinia;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseActivity;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.BaseResponse;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainConvertInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaMainFollowInfo;
import com.obbero.zijingcommentary.bean.bauhinia.BauhiniaUserStateInfo;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaArticleInfo;
import com.obbero.zijingcommentary.http.observer.DefaultObserver;
import com.obbero.zijingcommentary.http.subscribe.BauhiniaApiSubscribe;
import com.obbero.zijingcommentary.http.subscribe.CommentApiSubscribe;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaMainListener;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceDataRelevanceListener;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceListener;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaApplyWayActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaIndividualMainActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.BauhiniaMoreActivity;
import com.obbero.zijingcommentary.ui.bauhinia.activity.MineBauhiniaActivity;
import com.obbero.zijingcommentary.ui.mine.activity.FollowActivity;
import com.obbero.zijingcommentary.ui.mine.listener.LoginStateCallback;
import com.obbero.zijingcommentary.widget.bauhinia.adapter.BauhiniaServiceViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BauhiniaServiceView extends LinearLayout implements View.OnClickListener, BauhiniaServiceListener {
    private BauhiniaServiceViewAdapter adapter;
    /**
     * Optional; told of each successful follow change with the account's userId.
     */
    private BauhiniaMainListener listener;
    /**
     * Shared by reference with the adapter and returned by getInfoList, so it is changed in place
     * and refreshed with notifyDataSetChanged.
     */
    private final List<BauhiniaMainFollowInfo> infoList = new ArrayList<>();
    private BauhiniaServiceDataRelevanceListener relevanceListener;
    private TextView tvApply;
    /**
     * Starts true until a status response says otherwise; true opens BauhiniaApplyWayActivity from
     * the apply entry, false opens MineBauhiniaActivity.
     */
    private boolean isApplyBauhinia = true;
    private LinearLayout bottomLayout;
    private RelativeLayout bottomChildApplyLayout;
    private RelativeLayout bottomChildFollowLayout;

    public BauhiniaServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the parent lets init find the child views by id.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_bauhinia_service, this);
        init();
    }

    /**
     * 设置listener后，在数据设置页面需要返回这个View调用方法的前提，否则不能获取到getInfoList
     */
    public BauhiniaServiceView addServiceDataRelevanceListener(BauhiniaServiceDataRelevanceListener listener) {
        this.relevanceListener = listener;
        return this;
    }

    public BauhiniaServiceView setListener(BauhiniaMainListener listener) {
        this.listener = listener;
        return this;
    }

    private void init() {
        bottomLayout = (LinearLayout) findViewById(R.id.bauhinia_service_widget_bottom_layout);
        bottomChildApplyLayout = (RelativeLayout) findViewById(R.id.bauhinia_service_widget_apply_layout);
        bottomChildFollowLayout = (RelativeLayout) findViewById(R.id.bauhinia_service_widget_follow_layout);
        tvApply = (TextView) findViewById(R.id.bauhinia_service_widget_apply);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.bauhinia_service_widget_recycler_view);
        // Horizontal and not reversed, so items run left to right in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new BauhiniaServiceViewAdapter(infoList, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.bauhinia_service_widget_more).setOnClickListener(this);
        findViewById(R.id.bauhinia_service_widget_apply_layout).setOnClickListener(this);
        findViewById(R.id.bauhinia_service_widget_follow_layout).setOnClickListener(this);
        // Loading starts during construction, so the list and apply label fill in without any
        // caller asking.
        getData();
    }

    /**
     * 请求数据
     */
    public BauhiniaServiceView getData() {
        // The list is requested only while empty; once filled, later calls refresh only the
        // status.
        if (infoList.size() == 0) {
            BauhiniaApiSubscribe.getInstance().getBauhiniaServiceList(
                    new DefaultObserver<BaseListResponseResult<BauhiniaMainFollowInfo>>() {
                        @Override
                        protected void onSuccess(BaseListResponseResult<BauhiniaMainFollowInfo> object) {
                            // Clearing before adding makes the list hold exactly this response's
                            // entries; errors are ignored and leave it empty for a later retry.
                            infoList.clear();
                            infoList.addAll(object.getList());
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                        }

                        @Override
                        protected void onFinish() {
                        }
                    });
        }
        // Called with no callback, so it only updates isApplyBauhinia and the apply label.
        getBauhiniaUserStatus(null);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bauhinia_service_widget_more) { //查看更多
            if (getContext() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getContext();
                // With a BaseActivity host, the screen starts with request code 1; any other host
                // gets a plain start with no result.
                activity.startActivityForResult(activity, BauhiniaMoreActivity.class, 1);
            } else {
                getContext().startActivity(new Intent(getContext(), BauhiniaMoreActivity.class));
            }
        } else if (v.getId() == R.id.bauhinia_service_widget_apply_layout) { //申请入驻或进入我的页面
            if (getContext() instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) getContext();
                // When autoLogin reports true, the status is fetched first and the screen opens
                // from its callback, so the choice uses the fresh isApplyBauhinia. That callback
                // runs only on a response with data, so a failed or empty status response opens
                // nothing. Otherwise the current value is used at once.
                activity.autoLogin(b -> {
                    if (b) {
                        getBauhiniaUserStatus(b1 -> activity.startActivityForResult(activity,
                                isApplyBauhinia ? BauhiniaApplyWayActivity.class : MineBauhiniaActivity.class, 1));
                    } else {
                        activity.startActivityForResult(activity,
                                isApplyBauhinia ? BauhiniaApplyWayActivity.class : MineBauhiniaActivity.class, 1);
                    }
                });
            }
        } else if (v.getId() == R.id.bauhinia_service_widget_follow_layout) { //我的关注
            if (getContext() instanceof BaseActivity) {
                final BaseActivity activity = (BaseActivity) getContext();
                // The login result is ignored; the follows screen opens after autoLogin calls back
                // in either case.
                activity.autoLogin(b -> activity.startActivityForResult(activity, FollowActivity.class, 1));
            }
        }
    }

    private void getBauhiniaUserStatus(final LoginStateCallback callback) {
        BauhiniaApiSubscribe.getInstance().getBauhiniaUserStatus(
                new DefaultObserver<BaseResponse<BauhiniaUserStateInfo>>() {
                    @Override
                    protected void onSuccess(BaseResponse<BauhiniaUserStateInfo> object) {
                        if (object.getData() != null) {
                            BauhiniaUserStateInfo info = object.getData();
                            // Any other status value, including null, falls to the apply branch,
                            // because the constant is compared on the left.
                            if ("PASSED_SETTLE".equals(info.getZjhListPageType()) ||
                                    "REQUESTED_CHECK_PENDING".equals(info.getZjhListPageType()) ||
                                    "REQUESTED_REJECT".equals(info.getZjhListPageType())) {//已入驻、审核中或被驳回时，展示my_bauhinia
                                isApplyBauhinia = false;
                                tvApply.setText(getContext().getString(R.string.my_bauhinia));
                            } else {//其他状态，展示apply_bauhinia
                                isApplyBauhinia = true;
                                tvApply.setText(getContext().getString(R.string.apply_bauhinia));
                            }
                            // The value passed is always false, and the one caller ignores it.
                            if (callback != null)
                                callback.pass(false);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        if (getContext() instanceof BaseActivity) {
            // The position comes from the adapter and must be a valid index into infoList.
            BauhiniaMainFollowInfo info = infoList.get(position);
            BaseActivity activity = (BaseActivity) getContext();
            Intent intent = new Intent(activity, BauhiniaIndividualMainActivity.class);
            intent.putExtra("bauhiniaId", info.getId());
            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Same value as in BauhiniaArticleView, sent with follow and cancel-follow.
     */
    private final String followType = "ZIJING_CODE_FOLLOW";

    private void executeFollow(final BaseActivity activity, final int position) {
        // The follow request uses the account id, while the listener and linked views are told the
        // userId.
        final BauhiniaMainFollowInfo info = infoList.get(position);

        Map<String, Object> map = new HashMap<>();
        map.put("id", info.getId());
        map.put("followType", followType);
        activity.showLoadDialog();
        CommentApiSubscribe.getInstance().follow(getBody(map), new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object object) {
                activity.showToast(activity.getString(R.string.follow_success));
                // The flag changes only after server success; on error requestFailed handles the
                // message and nothing changes.
                infoList.get(position).setUsedFollow(true);
                adapter.notifyDataSetChanged();
                // Order: this list and adapter first, then the optional listener, then the linked
                // article views.
                if (listener != null) {
                    listener.itemChangeServiceFollowClick(true, info.getUserId());
                }
                relevanceDataChange(true, info.getUserId());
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

    private void executeUnfollow(final BaseActivity activity, final int position) {
        // Same flow as executeFollow, with the cancel call and the flag set to false.
        final BauhiniaMainFollowInfo info = infoList.get(position);
        activity.showLoadDialog();
        CommentApiSubscribe.getInstance().cancelFollow(info.getId(), followType, new DefaultObserver<Object>() {
            @Override
            protected void onSuccess(Object object) {
                activity.showToast(activity.getString(R.string.follow_cancel_success));
                infoList.get(position).setUsedFollow(false);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.itemChangeServiceFollowClick(false, info.getUserId());
                }
                relevanceDataChange(false, info.getUserId());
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
     * 获取请求体
     */
    protected RequestBody getBody(Map<String, Object> map) {
        // Serialises the map as a JSON object holding its two keys and sends it with a UTF-8 JSON
        // content type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public void onFollowClick(final int position) {
        if (getContext() instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) getContext();
            activity.autoLogin(b -> {
                // Runs whatever the login result is: an entry already marked as followed is
                // unfollowed, otherwise it is followed.
                if (infoList.get(position).isUsedFollow()) {
                    executeUnfollow(activity, position);
                } else {
                    executeFollow(activity, position);
                }
            });
        }
    }

    //隐藏整个底部
    public BauhiniaServiceView hideBottomLayout() {
        // Hides the whole bar, including both children.
        bottomLayout.setVisibility(GONE);
        return this;
    }

    //显示整个底部
    public BauhiniaServiceView showBottomLayout() {
        // Also makes both children visible, so the full bar shows again after hideBottomLayout.
        bottomLayout.setVisibility(VISIBLE);
        bottomChildApplyLayout.setVisibility(VISIBLE);
        bottomChildFollowLayout.setVisibility(VISIBLE);
        return this;
    }

    /**
     * 获取数据
     */
    public List<BauhiniaMainFollowInfo> getInfoList() {
        // Returns the live list, not a copy; linked views edit it and then call refreshAdapter.
        return infoList;
    }

    /**
     * 刷新列表
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 改变关注、取消关注的状态
     * true  改成已关注
     * false  改成未关注
     */
    private void relevanceDataChange(boolean isFollow, String key) {
        // Without a relevance listener, only this view and the optional main listener learn of the
        // change.
        if (relevanceListener != null) {
            for (ViewBauhiniaArticleInfo articleInfo : relevanceListener.getArticleInfoLost()) {
                for (BauhiniaMainConvertInfo bauhiniaInfo : articleInfo.getArticleView().getInfoList()) {
                    // Entries without parsed article info are skipped; the rest are matched by
                    // their author's userId.
                    if (bauhiniaInfo.getArticleInfo() != null
                            && key.equals(bauhiniaInfo.getArticleInfo().getAccountRemote().getUserId())) {
                        bauhiniaInfo.getArticleInfo().setFollow(isFollow);
                    }
                }
                // Each linked article view is refreshed even if none of its entries matched.
                articleInfo.getArticleView().refreshAdapter();
            }
        }
    }
}
