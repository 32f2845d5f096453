/*
 * Shows one home-page column as a pull-to-refresh, load-more list. A refresh sends the column's
 * URL to the presenter. The raw reply is parsed with Gson into child items, carousel items with no
 * usable banner data are dropped, and the list is replaced. Load-more sends the column id and the
 * last item's sortNo and appends what comes back. The isRefresh flag set before each request tells
 * the callbacks and requestFailed which spinner to stop. A local "special follow" broadcast makes
 * a visible special-topic row reload its data, and videos are released on scrolling or when the
 * page is hidden.
 */
package com.obbero.zijingcommentary.ui.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaArticleInfo;
import com.obbero.zijingcommentary.bean.bauhinia.ViewBauhiniaServiceInfo;
import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnChildResponse;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.listener.bauhinia.BauhiniaServiceDataRelevanceListener;
import com.obbero.zijingcommentary.mvp.home.model.ColumnPresenter;
import com.obbero.zijingcommentary.mvp.home.view.ColumnView;
import com.obbero.zijingcommentary.ui.home.adapter.ImportantNewsAdapter;
import com.obbero.zijingcommentary.ui.home.adapter.holder.SpecialViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc  : 首页栏目
 * </pre>
 */
public class ColumnFragment extends BaseMvpFragment<ColumnView, ColumnPresenter> implements ColumnView, BauhiniaServiceDataRelevanceListener {
    private ImportantNewsAdapter adapter;
    private ColumnInfo columnInfo;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout;
    /**
     * Passed to the adapter by reference and only cleared or appended, never reassigned, so the
     * adapter sees every change once notifyDataSetChanged runs.
     */
    private final List<ColumnChildObject> childObjects = new ArrayList<>();
    /**
     * Holds the kind of the latest request (true = refresh, false = load-more); the callbacks read
     * it to pick which spinner to stop.
     */
    private boolean isRefresh;
    /**
     * This list and articleInfoList are the same instances given to the adapter and returned by
     * getService and getArticleInfoLost.
     */
    private final List<ViewBauhiniaServiceInfo> serviceInfoList = new ArrayList<>();
    private final List<ViewBauhiniaArticleInfo> articleInfoList = new ArrayList<>();

    /**
     * Must be called before initData, since the first refresh reads the URL from columnInfo;
     * returns this so the fragment can be built in one expression.
     */
    public ColumnFragment title(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_homepage_child_column;
    }

    @Override
    protected ColumnPresenter createPresenter() {
        return new ColumnPresenter(this);
    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.column_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        noDataLayout = findViewById(R.id.no_data_root_layout);

        recyclerView = findViewById(R.id.column_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The fragment itself is passed as the adapter's BauhiniaServiceDataRelevanceListener,
        // which returns the two shared lists below.
        adapter = new ImportantNewsAdapter(mActivity, childObjects, this);
        recyclerView.setAdapter(adapter);

        adapter.setServiceInfoList(serviceInfoList);
        adapter.setArticleInfoList(articleInfoList);

        // Pull-down runs the replace path (true); pull-up runs the append path (false).
        refreshLayout.setOnRefreshListener(layout -> getColumnList(true));
        refreshLayout.setOnLoadMoreListener(layout -> getColumnList(false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // release playing videos once the list scrolls noticeably
                if (Math.abs(dy) > 12 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    // A scroll step of 12 pixels or less either way keeps playback; a step of 13
                    // or -13 stops every player.
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    /**
     * Records the request kind first so the response or failure callback can match it. A refresh
     * without a column or with an empty URL only stops the spinner. A load-more on an empty list
     * stops the footer and turns load-more off.
     */
    private void getColumnList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            if (columnInfo != null && notEmpty(columnInfo.getUrl())) {
                getPresenter().getColumnList(columnInfo.getUrl());
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (childObjects.size() > 0) {
                // For a list of 20 items, the item at index 19 supplies the sortNo sent with the
                // request.
                ColumnChildObject lastItem = childObjects.get(childObjects.size() - 1);
                Map<String, Object> map = new HashMap<>();
                map.put("columnId", columnInfo.getId());
                map.put("sortNo", lastItem.getSortNo());
                getPresenter().getAppPublishNewsList(map);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    protected void initData() {
        // The receiver is registered before the first request and is unregistered in onDestroy.
        registerReceive();
        getColumnList(true);
    }

    /**
     * The reply's toString() is parsed as JSON into ColumnChildResponse. A null reply leaves the
     * list as it was but still updates the empty view. After a refresh, load-more is turned back
     * on, since an earlier empty page may have turned it off.
     */
    @Override
    public void getColumnList(Object response) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        }
        if (response != null) {
            // Clears before adding so a refresh replaces the items rather than appending them.
            childObjects.clear();
            ColumnChildResponse columnChildResponse = new Gson().fromJson(response.toString(), ColumnChildResponse.class);
            childObjects.addAll(removeBannerNullData(columnChildResponse.getList()));
            adapter.notifyDataSetChanged();
            // Walks only the row views currently attached and asks each special-topic row to fetch
            // its own data again.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (viewHolder instanceof SpecialViewHolder) {
                    ((SpecialViewHolder) viewHolder).getSpecialView().getData();
                }
            }
        }
        // The empty-state layout shows exactly when no items remain.
        noDataLayout.setVisibility(childObjects.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the given list in place and returns that same list. Gson turns untyped JSON objects
     * into LinkedTreeMap and arrays into ArrayList, so only those shapes are converted. Example: a
     * CAROUSEL item whose data is [] or null, or an array of strings, converts nothing and is
     * removed. Items of any other type are kept unchanged.
     */
    private List<ColumnChildObject> removeBannerNullData(List<ColumnChildObject> childObjects) {
        Iterator<ColumnChildObject> it = childObjects.iterator();
        while (it.hasNext()) {
            ColumnChildObject object = it.next();
            if (TextUtils.equals("CAROUSEL", object.getListType())) {
                List<ColumnBannerInfo> infoList = new ArrayList<>();
                if (object.getData() instanceof ArrayList) {
                    ArrayList data = (ArrayList) object.getData();
                    for (Object obj : data) {
                        if (obj instanceof LinkedTreeMap) {
                            // Round-trips the map through a JSON tree so Gson can bind it to
                            // ColumnBannerInfo; the parsed banners only decide whether the item
                            // stays.
                            JsonElement jsonElement = new Gson().toJsonTree(obj);
                            JsonObject jsonObj = jsonElement.getAsJsonObject();
                            ColumnBannerInfo info = new Gson().fromJson(jsonObj, ColumnBannerInfo.class);
                            infoList.add(info);
                        }
                    }
                } else if (object.getData() instanceof LinkedTreeMap) {
                    JsonElement jsonElement = new Gson().toJsonTree(object.getData());
                    JsonObject jsonObj = jsonElement.getAsJsonObject();
                    ColumnBannerInfo info = new Gson().fromJson(jsonObj, ColumnBannerInfo.class);
                    infoList.add(info);
                }
                if (infoList.size() == 0) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // the loop runs.
                    it.remove();
                }
            }
        }
        return childObjects;
    }

    @Override
    public void getAppPublishNewsList(List<ColumnChildObject> itemList) {
        refreshLayout.finishLoadMore();
        if (itemList != null && itemList.size() > 0) {
            childObjects.addAll(itemList);
            adapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.srl_footer_nothing));
            refreshLayout.setEnableLoadMore(false);
        }
        noDataLayout.setVisibility(childObjects.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops whichever spinner the pending request started, keeps the current items, and shows the
     * empty view only if there are none.
     */
    @Override
    public void requestFailed(int code, String message) {
        super.requestFailed(code, message);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        noDataLayout.setVisibility(childObjects.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Assigned in registerReceive, which initData calls; onDestroy uses it to unregister.
     */
    private LocalBroadcastManager broadcastManager;

    private void registerReceive() {
        broadcastManager = LocalBroadcastManager.getInstance(mActivity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("receiver_action_special_follow");
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * Ignores a null intent. Unlike the refresh callback, it reloads only the first visible
     * special-topic row and then stops.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (viewHolder instanceof SpecialViewHolder) {
                    ((SpecialViewHolder) viewHolder).getSpecialView().getData();
                    break;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceive in initData.
        broadcastManager.unregisterReceiver(receiver);
    }

    @Override
    public List<ViewBauhiniaServiceInfo> getService() {
        return serviceInfoList;
    }

    @Override
    public List<ViewBauhiniaArticleInfo> getArticleInfoLost() {
        return articleInfoList;
    }
}
