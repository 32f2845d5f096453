/*
 * Lists famous-artist column entries in a two-column grid with pull-to-refresh and paging, and
 * tells its caller whether anything changed. The first load and both gestures call the private
 * getFamousArtistPageList(boolean), which records the request kind and page in fields that the
 * presenter callbacks getFamousArtistPageList(list) and requestFailed read later. The adapter
 * receives this activity as its SpecialOptionListener. Through it, the adapter can reload the list
 * with refresh or just mark a change with executeOption, and onBackPressed then returns RESULT_OK.
 * A RESULT_OK from a screen opened with RequestCode.REFRESH_SPECIAL reloads the list from page 1.
 */
package com.obbero.zijingcommentary.ui.special.activity;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.activity.BaseMvpActivity;
import com.obbero.zijingcommentary.bean.special.FamousArtistRankInfo;
import com.obbero.zijingcommentary.config.RequestCode;
import com.obbero.zijingcommentary.mvp.special.presenter.SpecialMorePresenter;
import com.obbero.zijingcommentary.mvp.special.view.SpecialMoreView;
import com.obbero.zijingcommentary.ui.home.adapter.NewsSpecialViewAdapter;
import com.obbero.zijingcommentary.ui.special.SpecialOptionListener;
import com.obbero.zijingcommentary.widget.SpaceItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ProjectName: ZJCommentary
 * @Package: com.obbero.zijingcommentary.ui.special.activity
 * @Description: 名家专栏-更多
 */
public class SpecialMoreActivity extends BaseMvpActivity<SpecialMoreView, SpecialMorePresenter>
        implements SpecialMoreView, SpecialOptionListener {

    private final List<FamousArtistRankInfo> infoList = new ArrayList<>();
    private NewsSpecialViewAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private boolean isRefresh;
    /**
     * The last page requested, counting from 1: load-more adds one before sending and refresh
     * resets it to 1.
     */
    private int currentIndex = 1;
    private final int pageSize = 10;
    /**
     * 操作了子成员
     */
    private boolean childItemExecuteOption = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_special_more;
    }

    @Override
    protected void init() {

    }

    @Override
    protected SpecialMorePresenter createPresenter() {
        return new SpecialMorePresenter(this);
    }

    @Override
    protected void initWidget() {
        // 初始化RefreshLayout
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.special_more_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // RecyclerView初始化
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.special_more_recycler_view);
        // Two columns; the 10dp decoration spaces the items and the 30dp side padding insets the
        // grid from the screen edges.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Item间隔
        int itemSpace = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(itemSpace));
        // padding
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_30);
        recyclerView.setPadding(padding, 0, padding, 0);

        adapter = new NewsSpecialViewAdapter(infoList, this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> getFamousArtistPageList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getFamousArtistPageList(false));
    }

    @Override
    protected void initData() {
        super.initData();
        getFamousArtistPageList(true);
    }

    /**
     * 获取专栏列表
     */
    private void getFamousArtistPageList(boolean isRefresh) {
        this.isRefresh = isRefresh;
        Map<String, Object> map = new HashMap<>();
        currentIndex = isRefresh ? 1 : currentIndex + 1;
        map.put("page", currentIndex);
        map.put("size", pageSize);
        getPresenter().getFamousArtistPageList(map);
    }

    @Override
    public void getFamousArtistPageList(List<FamousArtistRankInfo> rankInfoList) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            infoList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (rankInfoList != null) {
            infoList.addAll(rankInfoList);
        }
        // Load-more stays on only while every requested page came back full. After page 2, 20
        // items gives 20 >= 2 * 10 and keeps it on, while 15 items turns it off. A refresh checks
        // again from page 1.
        refreshLayout.setEnableLoadMore(infoList.size() >= currentIndex * pageSize);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailed(int errorCode, String errorMessage) {
        super.requestFailed(errorCode, errorMessage);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // Takes back the page added for the failed load-more, so a retry asks for the same
            // page.
            currentIndex--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void refresh() {
        // Reloads from page 1 and also marks the change, so the caller is told when the user goes
        // back.
        getFamousArtistPageList(true);
        executeOption();
    }

    @Override
    public void executeOption() {
        childItemExecuteOption = true;
    }

    @Override
    public void onBackPressed() {
        if (childItemExecuteOption) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean success = resultCode == RESULT_OK;
        // Only an OK result for RequestCode.REFRESH_SPECIAL reloads the list.
        if (success && requestCode == RequestCode.REFRESH_SPECIAL) {
            getFamousArtistPageList(true);
        }
    }
}
