/*
 * Shows a paged list of message entries in a vertical RecyclerView with pull-to-refresh and
 * load-more. The first load and both gestures go through the private getMyMessageList(boolean),
 * which stores the request kind and page number in fields and asks the presenter for a page. The
 * presenter answers through getMyMessageList(result) or requestFailed, which read those same
 * fields to decide whether to replace or append and which spinner to stop. The adapter holds the
 * same infoList instance, so changes show only after notifyDataSetChanged.
 */
package com.obbero.zijingcommentary.ui.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.BaseListResponseResult;
import com.obbero.zijingcommentary.bean.mine.MyMessageInfo;
import com.obbero.zijingcommentary.mvp.mine.presenter.MyMessagePresenter;
import com.obbero.zijingcommentary.mvp.mine.view.MyMessageView;
import com.obbero.zijingcommentary.ui.mine.adapter.MyMessageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageFragment extends BaseMvpFragment<MyMessageView, MyMessagePresenter> implements MyMessageView {

    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private final List<MyMessageInfo> infoList = new ArrayList<>();
    private MyMessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private boolean isRefresh;
    /**
     * The last page requested, counting from 1: refresh resets it to 1 and load-more adds one
     * before sending.
     */
    private int currentIndex;

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_layout_refresh_recycler;
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    protected void initWidget() {
        // 初始化RefreshLayout
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.common_layout_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // RecyclerView初始化
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.common_layout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MyMessageAdapter(infoList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> getMyMessageList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getMyMessageList(false));
    }

    @Override
    protected void initData() {
        super.initData();
        getMyMessageList(true);
    }

    private void getMyMessageList(boolean isRefresh) {
        // Stored so the result callback knows whether to replace or append; after pages 1 and 2 a
        // load-more asks for page 3, while a refresh asks for page 1 again.
        this.isRefresh = isRefresh;
        Map<String, Object> map = new HashMap<>();
        currentIndex = isRefresh ? 1 : currentIndex + 1;
        map.put("page", currentIndex);
        map.put("size", "10");
        // 请求接口
        getPresenter().getMyMessageList(map);
    }

    @Override
    public void getMyMessageList(BaseListResponseResult<MyMessageInfo> listResponseResult) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            infoList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        infoList.addAll(listResponseResult.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailed(int code, String message) {
        super.requestFailed(code, message);
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // Takes back the page added for the failed load-more, so a failed page 3 leaves the
            // index at 2 and the next load-more asks for page 3 again.
            currentIndex--;
            refreshLayout.finishLoadMore();
        }
    }
}
