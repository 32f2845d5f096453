/*
 * Sets up a news list screen with pull-to-refresh and load-more both turned off and a vertical
 * layout manager on its RecyclerView. Before the data step it fills infoList with a fixed sequence
 * of NewsInfo items. setColumnInfo stores the column and returns the fragment for chaining.
 */
package com.obbero.zijingcommentary.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.R;
import com.obbero.zijingcommentary.base.fragment.BaseFragment;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.bean.home.NewsInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 首页 -- 自定义栏目
 * </pre>
 */
public class ImportantNewsFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private ColumnInfo columnInfo;
    /**
     * Filled only by initBeforeData, from integer codes in a fixed order.
     */
    private final List<NewsInfo> infoList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_homepage_item_important_news;
    }

    @Override
    protected void initBeforeData() {
        super.initBeforeData();
        // Appends 18 entries in this order on each run; the list is not cleared first.
        infoList.add(new NewsInfo(1));
        infoList.add(new NewsInfo(2));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(4));
        infoList.add(new NewsInfo(5));
        infoList.add(new NewsInfo(16));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(6));
        infoList.add(new NewsInfo(7));
        infoList.add(new NewsInfo(8));
        infoList.add(new NewsInfo(9));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(3));
        infoList.add(new NewsInfo(6));
        infoList.add(new NewsInfo(7));
    }

    /**
     * Returns this so the fragment can be built and configured in one expression.
     */
    public ImportantNewsFragment setColumnInfo(ColumnInfo columnInfo) {
        this.columnInfo = columnInfo;
        return this;
    }

    @Override
    protected void initWidget() {
        refreshLayout = findViewById(R.id.important_news_refresh_layout);
        // With both off, the layout neither pulls down nor loads more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        RecyclerView recyclerView = findViewById(R.id.important_news_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }
}
