/*
 * Shows a special column's entries in a refreshable list. The first data load and each pull-down
 * send the column's URL to the presenter. The presenter replies through getColumnList with a typed
 * response, whose list replaces the items held in columnInfoList. Load-more is off, so the list
 * always holds the complete reply to the latest request, and failures only stop the spinner.
 */
package com.obbero.zijingcommentary.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseMvpFragment;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.bean.home.SpecialColumnInfo;
import com.obbero.zijingcommentary.bean.home.SpecialColumnResponse;
import com.obbero.zijingcommentary.mvp.home.prsenter.SpecialColumnPresenter;
import com.obbero.zijingcommentary.mvp.home.view.SpecialColumnView;
import com.obbero.zijingcommentary.ui.home.adapter.SpecialColumnListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 首页特别栏目
 * </pre>
 */
public class SpecialColumnFragment extends BaseMvpFragment<SpecialColumnView, SpecialColumnPresenter> implements SpecialColumnView {
    private SmartRefreshLayout refreshLayout;
    private ColumnInfo columnInfo;
    private SpecialColumnListAdapter adapter;
    /**
     * Shared by reference with the adapter, then cleared and refilled on each reply.
     */
    private final List<SpecialColumnInfo> columnInfoList = new ArrayList<>();

    /**
     * Must be set before initData, since the first request reads the URL; returns this for
     * chaining.
     */
    public SpecialColumnFragment setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        return this;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.common_layout_refresh_recycler;
    }

    @Override
    protected SpecialColumnPresenter createPresenter() {
        return new SpecialColumnPresenter(this);
    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.common_layout_refresh_layout);
        refreshLayout.setEnableRefresh(true);
        // Only pull-down is enabled; every reply replaces the whole list.
        refreshLayout.setEnableLoadMore(false);

        RecyclerView recyclerView = findViewById(R.id.common_layout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SpecialColumnListAdapter(mActivity, columnInfoList);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(layout -> getSpecialColumnData());
    }

    @Override
    protected void initData() {
        super.initData();
        getSpecialColumnData();
    }

    /**
     * Without a column or a URL there is no request, so the spinner is stopped right away and the
     * list stays as it was.
     */
    private void getSpecialColumnData() {
        if (columnInfo != null && notEmpty(columnInfo.getUrl())) {
            getPresenter().getColumnList(columnInfo.getUrl());
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getColumnList(SpecialColumnResponse response) {
        refreshLayout.finishRefresh();
        columnInfoList.clear();
        columnInfoList.addAll(response.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestFailed(int code, String message) {
        super.requestFailed(code, message);
        refreshLayout.finishRefresh();
    }
}
