/*
 * Shows a paged list of items for one column, read from the id, url and title passed in the
 * intent. A pull-to-refresh asks the presenter for the column URL, and its answer replaces the
 * whole list. Load-more sends the column id plus the last item's sortNo as a cursor, and its
 * answer is appended. isRefresh records which kind of request is pending, so replies and failures
 * stop the right indicator. Video playback is released on large scrolls and on pause.
 */
package com.obbero.zijingcommentary.ui.home.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.home.ColumnBannerInfo;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnChildResponse;
import com.obbero.zijingcommentary.mvp.home.model.ColumnPresenter;
import com.obbero.zijingcommentary.mvp.home.view.ColumnView;
import com.obbero.zijingcommentary.ui.home.adapter.ImportantNewsAdapter;
import com.obbero.zijingcommentary.widget.TopBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 专栏
 */
public class SpecialColumnActivity extends BaseMvpActivity<ColumnView, ColumnPresenter> implements ColumnView {
    private String columnId;// 栏目id
    private String columnTitle;// 栏目标题
    private String columnUrl;// 栏目接口地址

    /**
     * Final and shared with the adapter by reference; every change is followed by
     * notifyDataSetChanged.
     */
    private final List<ColumnChildObject> childObjects = new ArrayList<>();
    private ImportantNewsAdapter adapter; // 适配器 - 重要新闻
    /**
     * Set by each request and read by the reply or failure callbacks to choose which indicator to
     * finish.
     */
    private boolean isRefresh; // 标记刷新状态

    private SmartRefreshLayout refreshLayout;

    @Override
    protected ColumnPresenter createPresenter() {
        return new ColumnPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main_special_column;
    }

    @Override
    protected void init() {
        // Both id and url are required; without them the screen is closed. The title is optional.
        if (getIntent().hasExtra("intent_key_id") && getIntent().hasExtra("intent_key_url")) {
            columnId = getIntent().getStringExtra("intent_key_id");
            columnUrl = getIntent().getStringExtra("intent_key_url");
        } else {
            onBackPressed();
        }
        columnTitle = getIntent().getStringExtra("intent_key_title");
    }

    @Override
    protected void initWidget() {
        TopBarView topBarView = findViewById(R.id.special_column_top_bar_view);
        // A missing title shows as empty text.
        topBarView.getTvTitle().setText(isEmpty(columnTitle) ? "" : columnTitle);

        refreshLayout = findViewById(R.id.common_layout_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        RecyclerView recyclerView = findViewById(R.id.common_layout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter = new ImportantNewsAdapter(mContext, childObjects, null));

        // 刷新事件
        refreshLayout.setOnRefreshListener(refreshLayout -> getColumnList(true));
        // 加载更多事件
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getColumnList(false));

        // 列表滑动时
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll step larger than 12 in either direction stops all video players; e.g.
                // dy = -20 releases them, but dy = 5 does not.
                if (Math.abs(dy) > 12 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load goes through the refresh path, so its reply replaces the list.
        getColumnList(true);
    }

    private void getColumnList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // Refresh with no URL just ends the refresh indicator, since there is nothing to request.
        if (isRefresh) {
            if (notEmpty(columnUrl)) {
                getPresenter().getColumnList(this.columnUrl);
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            // The last item's sortNo is the paging cursor, e.g. a last item with sortNo 37 sends
            // {columnId, sortNo: 37}. With an empty list there is no cursor, so loading more is
            // turned off.
            if (childObjects.size() > 0) {
                ColumnChildObject childObject = childObjects.get(childObjects.size() - 1);
                Map<String, Object> map = new HashMap<>();
                map.put("columnId", columnId);
                map.put("sortNo", childObject.getSortNo());
                getPresenter().getAppPublishNewsList(map);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getColumnList(Object objs) {
        // Only a refresh reply re-enables load-more, which an earlier empty page may have turned
        // off.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(true);
        }
        // A null reply leaves the current list in place; otherwise the list is fully replaced, not
        // appended.
        if (objs != null) {
            childObjects.clear();
            ColumnChildResponse childList = new Gson().fromJson(objs.toString(), ColumnChildResponse.class);
            childObjects.addAll(removeBannerNullData(childList.getList()));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 过滤数据为null的轮播图类型列表
     *
     * @param origin 原有的数据列表
     *
     * @return 过滤后的数据
     */
    private List<ColumnChildObject> removeBannerNullData(List<ColumnChildObject> origin) {
        // Carousel entries may carry their data as a list of maps or as a single map. Each map is
        // converted to a ColumnBannerInfo only to count the usable banners, and a carousel with
        // none is removed. Other entry types are kept, and origin is edited in place and returned.
        Iterator<ColumnChildObject> it = origin.iterator();
        while (it.hasNext()) {
            ColumnChildObject object = it.next();
            if (TextUtils.equals("CAROUSEL", object.getListType())) {
                List<ColumnBannerInfo> items = new ArrayList<>(); // banner轮播图条目列表
                if (object.getData() instanceof ArrayList) {
                    for (Object o : (ArrayList<Object>) object.getData()) {
                        if (o instanceof LinkedTreeMap) {
                            JsonObject element = new Gson().toJsonTree(o).getAsJsonObject();
                            items.add(new Gson().fromJson(element, ColumnBannerInfo.class));
                        }
                    }
                } else if (object.getData() instanceof LinkedTreeMap) {
                    JsonObject element = new Gson().toJsonTree(object.getData()).getAsJsonObject();
                    items.add(new Gson().fromJson(element, ColumnBannerInfo.class));
                }
                // E.g. a carousel whose data is an empty list, or not a map at all, leaves items
                // empty and is dropped.
                if (items.size() == 0) it.remove();
            }
        }
        return origin;
    }

    @Override
    public void getAppPublishNewsList(List<ColumnChildObject> childObjects) {
        // Every load-more reply ends the footer indicator first. A null or empty page shows a
        // "nothing more" toast and stops further loading.
        refreshLayout.finishLoadMore();
        if (childObjects != null && childObjects.size() > 0) {
            this.childObjects.addAll(childObjects);
            this.adapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.srl_footer_nothing));
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void requestFailed(int responseCode, String msg) {
        super.requestFailed(responseCode, msg);
        // Failures end whichever indicator the pending request started.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen is no longer in front.
        JCVideoPlayer.releaseAllVideos();
    }
}
