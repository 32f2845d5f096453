/*
 * Shows a video column in a pull-to-refresh list drawn by ImportantNewsAdapter. The first load and
 * every pull-down fetch the whole column from columnInfo's URL and replace the list with the
 * parsed ColumnChildResponse. A pull-up sends the column id and the last row's sortNo to
 * getAppPublishNewsList and appends what comes back. The isRefresh flag, set by each request,
 * tells the callbacks which indicator to finish. Any playing video is released when the list
 * scrolls noticeably or the fragment is hidden.
 */
package com.obbero.zijingcommentary.ui.video.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.home.ColumnChildObject;
import com.obbero.zijingcommentary.bean.home.ColumnChildResponse;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;
import com.obbero.zijingcommentary.mvp.video.presenter.VideoMainPresenter;
import com.obbero.zijingcommentary.mvp.video.view.VideoMainView;
import com.obbero.zijingcommentary.ui.home.activity.SearchActivity;
import com.obbero.zijingcommentary.ui.home.adapter.ImportantNewsAdapter;
import com.obbero.zijingcommentary.util.MultiLanguageUtil;
import com.obbero.zijingcommentary.widget.decoration.DefaultDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频
 */
public class VideoMainFragment extends BaseMvpFragment<VideoMainView, VideoMainPresenter> implements VideoMainView {

    private SmartRefreshLayout refreshLayout;
    private ImportantNewsAdapter adapter;
    private final List<ColumnChildObject> childObjects = new ArrayList<>();
    /**
     * Starts false, so the answer to the first load from initData closes the load-more footer and
     * leaves load-more as initWidget set it.
     */
    private boolean isRefresh = false;
    /**
     * Supplies the URL for full loads and the id for load-more; setColumnInfo must come before
     * initData, or the first load is skipped.
     */
    private ColumnInfo columnInfo;

    public VideoMainFragment setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        return this;
    }

    @Override
    protected VideoMainPresenter createPresenter() {
        return new VideoMainPresenter(this);
    }

    @Override
    protected void initBeforeData() {
        super.initBeforeData();

    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.video_refresh_layout);
        // fragment_main_video is shared with the current video tab: show this tab's views, hide its.
        setViewVisible(refreshLayout, findViewById(R.id.top_bar_title));
        setViewGone(findViewById(R.id.tabLayout), findViewById(R.id.viewPager));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        RecyclerView recyclerView = findViewById(R.id.video_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DefaultDecoration());
        // The adapter shares childObjects, so every change below is followed by
        // notifyDataSetChanged.
        recyclerView.setAdapter(adapter = new ImportantNewsAdapter(mActivity, childObjects, null));

        refreshLayout.setOnRefreshListener(layout -> getVideoList(true));
        refreshLayout.setOnLoadMoreListener(layout -> getVideoList(false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 明显滚动时释放正在播放的视频
                if (Math.abs(dy) > 12) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        JCVideoPlayer.releaseAllVideos();
                    }
                }
            }
        });

        findViewById(R.id.video_search).setOnClickListener(view -> startActivity(mActivity, SearchActivity.class));
        // 视频title
        ColumnComboEntity columnComboEntity = ColumnHelper.getInstance().getColumnComboEntity(2);
        if (columnComboEntity != null) {
            ((TextView) findViewById(R.id.top_bar_title))
                    .setText(MultiLanguageUtil.getInstance().checkLanguageIsChina() ? columnComboEntity.getCnName() : columnComboEntity.getHkName());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a usable URL nothing is requested and the list stays empty; a later pull-up then
        // finds no rows and turns load-more off.
        if (columnInfo != null && notEmpty(columnInfo.getUrl())) {
            getPresenter().getVideoList(columnInfo.getUrl());
        }
    }

    private void getVideoList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            if (columnInfo != null && notEmpty(columnInfo.getUrl())) {
                getPresenter().getVideoList(columnInfo.getUrl());
            }
        } else {
            // Load-more pages on from the last row: its sortNo is the cursor, sent together with
            // the column id.
            if (childObjects.size() > 0) {
                ColumnChildObject object = childObjects.get(childObjects.size() - 1);
                Map<String, Object> map = new HashMap<>();
                map.put("columnId", columnInfo.getId());
                map.put("sortNo", object.getSortNo());
                getPresenter().getAppPublishNewsList(map);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void getVideoList(Object object) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            // Turned back on at each refresh, because an empty page or an empty list may have
            // switched load-more off.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMore();
        }
        if (object != null) {
            // The result's string form is parsed as JSON; a null result leaves the current rows
            // untouched, and a parsed one replaces them all.
            ColumnChildResponse response = new Gson().fromJson(object.toString(), ColumnChildResponse.class);
            childObjects.clear();
            childObjects.addAll(response.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAppPublishNewsList(List<ColumnChildObject> list) {
        // An empty or null page shows the no-more text and disables load-more until the next
        // refresh answer turns it back on.
        refreshLayout.finishLoadMore();
        if (list != null && list.size() > 0) {
            childObjects.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            showToast(getString(R.string.srl_footer_nothing));
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void requestFailed(int msgCode, String msg) {
        super.requestFailed(msgCode, msg);
        // Only closes the indicator; the list keeps its current rows.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment stops playback; showing it again does not restart anything.
        if (hidden) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_main_video;
    }
}
